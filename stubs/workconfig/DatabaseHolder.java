package workconfig;

/** Stand-in for WorkManager's configuration, under which work is enqueued. */
public class DatabaseHolder {
}
