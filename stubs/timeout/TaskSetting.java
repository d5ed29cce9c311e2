package timeout;

/** Stand-in for a task setting: its owner. */
public class TaskSetting {
    public final Object owner;
    public TaskSetting(Object owner) { this.owner = owner; }
}
