package viewtracking;

import android.app.Activity;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** Stand-in for the view-tracking library's view observer, holding a weak reference to its activity. */
public class TextClassifier {
    public final Reference<Activity> activityReference;

    public TextClassifier(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }
}
