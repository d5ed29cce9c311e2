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

    public synchronized void complete(V value, Throwable error) {
        if (done) {
            return;
        }
        done = true;
        this.value = value;
        this.error = error;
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
