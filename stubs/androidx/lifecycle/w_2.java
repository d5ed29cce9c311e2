package androidx.lifecycle;

import java.util.*;

/** Stand-in for AndroidX Lifecycle's LifecycleRegistry (obfuscated): e handles an event, kept in events. */
public class w_2 {
    public final List<n_2> events = new ArrayList<>();

    public void e(n_2 event) {
        events.add(event);
    }
}
