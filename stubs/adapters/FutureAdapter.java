package adapters;

import androidx.concurrent.futures.n_2;

/** Stand-in: AndroidX's CallbackToFutureAdapter: the resolver gets the future as completer. */
public final class FutureAdapter {
    public static <T> n_2<T> getFuture(Resolver<T> resolver) {
        n_2<T> future = new n_2<>();
        try {
            resolver.attachCompleter(future);
        } catch (Exception e) {
            future.complete(null, e);
        }
        return future;
    }

    public interface Resolver<T> {
        void attachCompleter(n_2<T> completer) throws Exception;
    }
}
