package timeout;

/** Stand-in for a timeout tracker's owner: timedOut is set once the timeout fires. */
public class TimeoutTarget {
    public boolean timedOut;
}
