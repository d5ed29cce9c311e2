package locale;

import android.content.Context;

/** Stand-in for the app's locale helper: nameOf gives the country name of the context's configuration locale. */
public final class LocaleUtils {
    public static String nameOf(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getDisplayCountry();
    }
}
