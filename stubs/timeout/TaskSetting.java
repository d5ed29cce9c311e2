package timeout;

/** Stand-in for the setting a timeout tracker reads its owner from. */
public class TaskSetting {
    public final Object owner;

    public TaskSetting(Object owner) {
        this.owner = owner;
    }
}
