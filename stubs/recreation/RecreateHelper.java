package recreation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Stand-in for ActivityRecreator's reflection (null if missing): mActivity reads the token, mToken the main thread. */
public final class RecreateHelper {
    public static final Handler mHandler = new Handler(Looper.getMainLooper());
    public static Class<?> mActivityThreadClass;
    public static Field mActivity, mToken;
    public static Method mPerformActivity, mStopMethodCompat, mStopMethod;

    static {
        try {
            mActivityThreadClass = Class.forName("android.app.ActivityThread");
            (mActivity = Activity.class.getDeclaredField("mToken")).setAccessible(true);
            (mToken = Activity.class.getDeclaredField("mMainThread")).setAccessible(true);
            for (Method m : mActivityThreadClass.getDeclaredMethods()) {
                String key = m.getName() + m.getParameterCount();
                m.setAccessible(true);
                if (key.equals("requestRelaunchActivity9")) mPerformActivity = m;
                if (key.equals("performStopActivity3")) mStopMethodCompat = m;
                if (key.equals("performStopActivity2")) mStopMethod = m;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // left null: kind 21 then falls back to recreate()
        }
    }
}
