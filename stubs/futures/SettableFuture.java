package futures;

/** Stand-in for WorkManager's SettableFuture: value is its result. */
public class SettableFuture {
    public volatile Object value;
}
