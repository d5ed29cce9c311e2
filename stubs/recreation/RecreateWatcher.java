package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.*;

/** Stand-in for ActivityRecreator's lifecycle check callbacks: the token recreated; its activity's events. */
public class RecreateWatcher implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    public final List<String> events = new ArrayList<>();
    public Object token;

    public RecreateWatcher(Activity activity) {
        this.activity = activity;
    }

    private void on(Activity a, String event) {
        if (a == activity) {
            events.add(event);
        }
    }

    public void onActivityCreated(Activity a, Bundle state) {
        on(a, "created");
    }

    public void onActivityStarted(Activity a) {
        on(a, "started");
    }

    public void onActivityResumed(Activity a) {
        on(a, "resumed");
    }

    public void onActivityPaused(Activity a) {
        on(a, "paused");
    }

    public void onActivityStopped(Activity a) {
        on(a, "stopped");
    }

    public void onActivitySaveInstanceState(Activity a, Bundle state) {
        on(a, "saved");
    }

    public void onActivityDestroyed(Activity a) {
        on(a, "destroyed");
    }
}
