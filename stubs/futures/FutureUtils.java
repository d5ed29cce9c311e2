package futures;

import androidx.concurrent.futures.n_2;
import concurrent.PendingResult;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

/** Stand-in: CameraX's future helpers: callback (value, error) when settled; a mirror of a future. */
public final class FutureUtils {
    public static <V> void addCallback(PendingResult<V> future, BiConsumer<? super V, Throwable> callback, Executor executor) {
        future.addListener(() -> callback.accept(future.value, future.error), executor);
    }

    public static <V> PendingResult<V> nonCancellationPropagating(PendingResult<V> future) {
        n_2<V> mirror = new n_2<>();
        future.addListener(() -> mirror.complete(future.value, future.error), Runnable::run);
        return mirror;
    }
}
