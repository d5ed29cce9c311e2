package session;

/** Stand-in: a media session entry; its holder keeps the state. */
public class SessionEntry {
    public final Holder holder = new Holder();

    public static class Holder {
        public Object state;
    }
}
