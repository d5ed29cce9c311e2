package emoji;

import java.util.concurrent.ThreadPoolExecutor;
import startup.InitCallback;

/** Stand-in: EmojiCompat's loader callback: passes the metadata on, then shuts the executor down. */
public class LoadCallback {
    final InitCallback callback;
    final ThreadPoolExecutor executor;

    public LoadCallback(InitCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object metadata) {
        callback.onLoaded(metadata);
        executor.shutdown();
    }
}
