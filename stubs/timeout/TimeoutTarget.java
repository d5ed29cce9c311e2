package timeout;

/** Stand-in for a timeout's owner. */
public class TimeoutTarget {
    public boolean timedOut;
}
