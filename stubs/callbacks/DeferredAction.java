package callbacks;

/** Stand-in for a deferred action: execute(a) counts runs. */
public class DeferredAction {
    public int executions;
    public static void execute(DeferredAction a) { a.executions++; }
}
