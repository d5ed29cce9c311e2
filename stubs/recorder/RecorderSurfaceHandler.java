package recorder;

/** Stand-in: CameraX's surface request handler of a recorder. */
public class RecorderSurfaceHandler {
    public final Recorder recorder;

    public RecorderSurfaceHandler(Recorder recorder) {
        this.recorder = recorder;
    }
}
