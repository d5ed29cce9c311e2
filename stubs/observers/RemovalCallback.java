package observers;

import java.util.*;

/** Stand-in for a registration callback: keeps removed keys. */
public class RemovalCallback {
    public final List<Object> removed = new ArrayList<>();
    public void onRemoved(Object key) { removed.add(key); }
}
