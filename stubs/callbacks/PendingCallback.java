package callbacks;

/** Stand-in for a library's pending-callback token: mCallback is the Runnable still to run, or null. */
public class PendingCallback {
    public Runnable mCallback;

    public PendingCallback(Runnable callback) {
        mCallback = callback;
    }
}
