package compat;

import android.content.Context;

/** Stand-in for AndroidX Core's ContextCompat: getSystemService by class, from the real Context. */
public final class ContextHelper {
    public static <T> T getSystemService(Context context, Class<T> type) {
        return context.getSystemService(type);
    }
}
