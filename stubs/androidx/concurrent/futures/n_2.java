package androidx.concurrent.futures;

import concurrent.PendingResult;

/** Stand-in: AndroidX's resolvable future, its own completer. */
public class n_2<T> extends PendingResult<T> {
    public void set(T value) {
        complete(value, null);
    }
}
