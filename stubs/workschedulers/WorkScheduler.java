package workschedulers;

import androidx.work.impl.WorkDatabase;
import java.util.List;
import workconfig.DatabaseHolder;

/** Stand-in for WorkManager's schedulers helper: enqueue puts the observers in the database under the holder. */
public final class WorkScheduler {
    public static void enqueue(DatabaseHolder holder, WorkDatabase database, List<WorkObserver> observers) {
        database.enqueued.put(holder, observers);
    }
}
