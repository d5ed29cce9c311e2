package views;

import android.app.Activity;
import android.view.View;

/** Stand-in for a view helper: an activity's decor view. */
public final class ViewUtils {
    public static View getRootView(Activity activity) { return activity == null ? null : activity.getWindow().getDecorView(); }
}
