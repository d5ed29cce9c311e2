package session;

import android.util.SparseArray;

/** Stand-in: a media session's state: id; its controller's refresh keeps the id it saw. */
public class SessionState {
    public String id;
    public final Controller controller = new Controller();

    public class Controller {
        public final Registry registry = new Registry();
        public boolean keysChanged;
        public String refreshedId;

        public void refresh() {
            refreshedId = id;
        }
    }

    public static class Registry {
        public final KeyTable keyTable = new KeyTable();
    }

    public static class KeyTable {
        public final SparseArray<String> entries = new SparseArray<>();
    }
}
