package views;

import android.app.Activity;
import android.view.View;

/** Stand-in for the view-tracking library's view helper: an activity's decor view. */
public final class ViewUtils {
    public static View getRootView(Activity activity) {
        return activity == null ? null : activity.getWindow().getDecorView();
    }
}
