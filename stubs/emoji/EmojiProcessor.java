package emoji;

import android.content.pm.ProviderInfo;
import java.util.concurrent.Executor;

/** Stand-in: EmojiCompat's font loader: load reports the provider's authority on the executor. */
public class EmojiProcessor implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    final ProviderInfo provider;

    public EmojiProcessor(ProviderInfo provider) {
        this.provider = provider;
    }

    @Override
    public void load(LoadCallback callback) {
        synchronized (lock) {
            executor.execute(() -> callback.onLoaded(provider.authority));
        }
    }
}
