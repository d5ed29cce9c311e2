package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Stand-in for the camera library's sequential executor: runs its tasks one at a time, in order, on the executor it wraps. */
public class SequentialExecutor implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean draining;

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (this) {
            queue.add(task);
            if (draining) {
                return;
            }
            draining = true;
        }
        delegate.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (this) {
                next = queue.poll();
                if (next == null) {
                    draining = false;
                    return;
                }
            }
            // Unlike Guava's, a throwing task is not caught here.
            next.run();
        }
    }
}
