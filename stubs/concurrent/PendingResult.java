package concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in: Guava's ListenableFuture: settles once, then runs its listeners on their executors. */
public class PendingResult<V> {
    public boolean done;
    public V value;
    public Throwable error;
    private final List<Runnable> listeners = new ArrayList<>();

    public synchronized void complete(V v, Throwable t) {
        if (done) {
            return;
        }
        done = true;
        value = v;
        error = t;
        listeners.forEach(Runnable::run);
    }

    public synchronized void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        if (done) {
            task.run();
        } else {
            listeners.add(task);
        }
    }
}
