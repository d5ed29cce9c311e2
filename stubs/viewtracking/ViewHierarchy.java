package viewtracking;

import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;

/** Stand-in for the view-tracking library's view walker: clickable views, a view's text. */
public final class ViewHierarchy {
    public static ArrayList<View> getClickableViews(View root) {
        ArrayList<View> views = root.getTouchables();
        views.removeIf(v -> !v.isClickable());
        return views;
    }

    public static String getText(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
