package androidx.work;

import futures.SettableFuture;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Stand-in for WorkManager's CoroutineWorker: e its coroutine Job, f its result future. */
public class CoroutineWorker {
    public final Job e = JobKt.Job(null);
    public final SettableFuture f = new SettableFuture();
}
