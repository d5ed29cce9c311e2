package workschedulers;

/** Stand-in for a WorkManager scheduler that is told of a work result. */
public interface WorkObserver {
    void onWorkResult(Object value);
}
