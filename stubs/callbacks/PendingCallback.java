package callbacks;

/** Stand-in for a pending callback token. */
public class PendingCallback {
    public Runnable mCallback;
    public PendingCallback(Runnable callback) { mCallback = callback; }
}
