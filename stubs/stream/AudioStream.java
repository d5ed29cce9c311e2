package stream;

/** Stand-in for an audio recording library's stream: state, data-callback flag; startStream() marks it started. */
public class AudioStream {
    public boolean mDataCallbackEnabled, started;
    public int state;

    public void startStream() {
        started = true;
    }
}
