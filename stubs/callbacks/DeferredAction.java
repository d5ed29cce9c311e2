package callbacks;

/** Stand-in for a library action run later through static execute(action), which counts runs in executions. */
public class DeferredAction {
    public int executions;

    public static void execute(DeferredAction action) {
        action.executions++;
    }
}
