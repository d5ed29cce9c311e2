package callbacks;

/** Stand-in for a library action run later through static execute(a), which counts runs in executions. */
public class DeferredAction {
    public int executions;

    public static void execute(DeferredAction a) {
        a.executions++;
    }
}
