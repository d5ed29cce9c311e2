package recreation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Stand-in for ActivityRecreator's reflection (null if missing): mTokenField reads an activity's token, mMainThreadField its main thread. */
public final class RecreateHelper {
    public static final Handler mHandler = new Handler(Looper.getMainLooper());
    public static Field mTokenField, mMainThreadField;
    public static Method mPerformActivity, mStopMethodCompat, mStopMethod;

    static {
        // One failed lookup leaves every later one null; ActivityRecreator looks each up
        // separately.
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            (mTokenField = Activity.class.getDeclaredField("mToken")).setAccessible(true);
            (mMainThreadField = Activity.class.getDeclaredField("mMainThread")).setAccessible(true);
            for (Method method : activityThreadClass.getDeclaredMethods()) {
                String key = method.getName() + method.getParameterCount();
                method.setAccessible(true);
                if (key.equals("requestRelaunchActivity9")) mPerformActivity = method;
                if (key.equals("performStopActivity3")) mStopMethodCompat = method;
                if (key.equals("performStopActivity2")) mStopMethod = method;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // left null: kind 21 then falls back to recreate()
        }
    }
}
