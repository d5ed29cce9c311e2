package scheduling;

import java.util.concurrent.Executor;

/** Stand-in for the transport runtime's scheduler: schedule runs the task on its executor. */
public class Scheduler {
    private final Executor executor;

    public Scheduler(Executor executor) {
        this.executor = executor;
    }

    public void schedule(Runnable task) {
        executor.execute(task);
    }
}
