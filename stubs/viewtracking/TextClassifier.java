package viewtracking;

import android.app.Activity;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** Stand-in for a view tracker holding its activity. */
public class TextClassifier {
    public final Reference<Activity> activityReference;
    public TextClassifier(Activity activity) { activityReference = new WeakReference<>(activity); }
}
