package timeout;

/** Stand-in for an open-time timeout tracker: mOpenTimeout in ms; taskSetting holds the owner. */
public class TimeoutTracker {
    public final TaskSetting taskSetting;
    public long mOpenTimeout;

    public TimeoutTracker(Object owner) {
        taskSetting = new TaskSetting(owner);
    }
}
