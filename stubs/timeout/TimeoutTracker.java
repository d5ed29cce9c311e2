package timeout;

/** Stand-in for a timeout tracker: open time in ms. */
public class TimeoutTracker {
    public final TaskSetting taskSetting;
    public long mOpenTimeout;
    public TimeoutTracker(Object owner) { taskSetting = new TaskSetting(owner); }
}
