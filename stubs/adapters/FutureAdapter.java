package adapters;

import androidx.concurrent.futures.n_2;

/** Stand-in: AndroidX's CallbackToFutureAdapter: the resolver gets the future as completer. */
public final class FutureAdapter {
    public static <T> n_2<T> getFuture(Resolver<T> resolver) {
        n_2<T> f = new n_2<>();
        try {
            resolver.attachCompleter(f);
        } catch (Exception e) {
            f.complete(null, e);
        }
        return f;
    }

    public interface Resolver<T> {
        void attachCompleter(n_2<T> completer) throws Exception;
    }
}
