package workspec;

/** Stand-in for a work result: its value. */
public class WorkResult {
    public final Object value;

    public WorkResult(Object value) {
        this.value = value;
    }
}
