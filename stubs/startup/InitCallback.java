package startup;

/** Stand-in: EmojiCompat's init callback: keeps the loaded metadata or the failure. */
public class InitCallback {
    public Object loaded;
    public Throwable failure;

    public void onLoaded(Object metadata) {
        loaded = metadata;
    }

    public void onFailed(Throwable error) {
        failure = error;
    }
}
