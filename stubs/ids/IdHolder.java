package ids;

/** Stand-in for the messaging library's call holder: the call's id and its callback. */
public class IdHolder {
    public final long id;
    public final Object callback;

    public IdHolder(long id, Object callback) {
        this.id = id;
        this.callback = callback;
    }
}
