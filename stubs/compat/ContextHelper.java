package compat;

import android.content.Context;

/** Stand-in for ContextCompat: getSystemService by class. */
public final class ContextHelper {
    public static <T> T getSystemService(Context context, Class<T> type) { return context.getSystemService(type); }
}
