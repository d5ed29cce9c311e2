package stream;

/** Stand-in for an audio stream: startStream() marks it started. */
public class AudioStream {
    public boolean mDataCallbackEnabled, started;
    public int state;
    public void startStream() { started = true; }
}
