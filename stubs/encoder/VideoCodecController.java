package encoder;

/**
 * Stand-in for CameraX's video encoder: raw states (1 configured, 2 started, 3 paused, 5/6 pending start (paused),
 * 7 pending release, 8 error, 9 released), its input and codec; start, pause, reset, releaseInternal change them.
 */
public class VideoCodecController {
    public String tag = "VideoEncoder";
    public int state = 1;
    public CodecInput input;
    public boolean skipFlush, flushed;
    public final Codec codec = new Codec();
    public int resets;

    public void setState(int state) {
        this.state = state;
    }

    public void start() {
        state = 2;
    }

    public void pause() {
        state = 3;
    }

    public void reset() {
        resets++;
    }

    public void releaseInternal() {
        state = 9;
    }

    /** The media codec, a device: counts its flushes and stops. */
    public static class Codec {
        public int flushes, stops;

        public void flush() {
            flushes++;
        }

        public void stop() {
            stops++;
        }
    }
}
