package viewtracking;

import android.view.View;
import java.util.*;

/** Stand-in for the view-tracking library's click-listener binder: attach records view and screen. */
public final class ClickListenerBinder {
    public static final Map<View, String> bound = new LinkedHashMap<>();

    public static void attach(View view, View root, String screen) {
        bound.put(view, screen);
    }
}
