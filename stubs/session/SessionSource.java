package session;

/** Stand-in: a media session source: its key and key-table index. */
public class SessionSource {
    final int index;
    final String key;

    public SessionSource(int index, String key) {
        this.index = index;
        this.key = key;
    }

    public int getIndex() {
        return index;
    }

    public String getKey() {
        return key;
    }
}
