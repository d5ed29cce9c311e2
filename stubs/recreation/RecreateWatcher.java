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

    /**
     * Records only; ActivityRecreator's callbacks track start and destroy, and queue a stop on
     * pause.
     */
    private void on(Activity activity, String event) {
        if (activity == this.activity) {
            events.add(event);
        }
    }

    public void onActivityCreated(Activity activity, Bundle state) {
        on(activity, "created");
    }

    public void onActivityStarted(Activity activity) {
        on(activity, "started");
    }

    public void onActivityResumed(Activity activity) {
        on(activity, "resumed");
    }

    public void onActivityPaused(Activity activity) {
        on(activity, "paused");
    }

    public void onActivityStopped(Activity activity) {
        on(activity, "stopped");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        on(activity, "saved");
    }

    public void onActivityDestroyed(Activity activity) {
        on(activity, "destroyed");
    }
}
