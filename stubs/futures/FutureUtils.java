package futures;

import androidx.concurrent.futures.n_2;
import concurrent.PendingResult;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

/** Stand-in: CameraX's future helpers: callback (value, error) when settled; a mirror of a future. */
public final class FutureUtils {
    public static <V> void addCallback(PendingResult<V> f, BiConsumer<? super V, Throwable> cb, Executor executor) {
        f.addListener(() -> cb.accept(f.value, f.error), executor);
    }

    public static <V> PendingResult<V> nonCancellationPropagating(PendingResult<V> f) {
        n_2<V> out = new n_2<>();
        f.addListener(() -> out.complete(f.value, f.error), Runnable::run);
        return out;
    }
}
