package futures;

/** Stand-in for a settable future: value is its result. */
public class SettableFuture {
    public volatile Object value;
}
