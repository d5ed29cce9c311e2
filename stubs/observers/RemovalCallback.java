package observers;

import java.util.*;

/** Stand-in for an observer registration's removal callback: onRemoved keeps the removed keys. */
public class RemovalCallback {
    public final List<Object> removed = new ArrayList<>();

    public void onRemoved(Object key) {
        removed.add(key);
    }
}
