package crashguard;

import android.util.Log;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Stand-in for the instrumentation library's crash guard: once a throwable is reported against a class or an
 * object, that class or object counts as crashing, and the guarded steps skip it.
 */
public final class CrashGuard {
    public static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    public static boolean isCrashing(Object target) {
        return crashing.contains(target);
    }

    public static void handleThrowable(Throwable throwable, Object target) {
        Log.w("CrashGuard", "Disabling " + target, throwable);
        crashing.add(target);
    }
}
