package appcontext;

import android.content.Context;

/** Stand-in for the app's context holder: the application Context, set at start, that get() gives. */
public final class AppContext {
    public static Context context;

    public static Context get() {
        return context;
    }
}
