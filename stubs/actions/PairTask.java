package actions;

import android.app.Application;

/** Stand-in for AndroidX Core's ActivityRecreator cleanup task: code 10 unregisters callbacks b from app a. */
public class PairTask implements Runnable {
    public final int code;
    public final Object a, b;

    public PairTask(int code, Object a, Object b) {
        this.code = code;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (code == 10) {
            ((Application) a).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) b);
        }
    }
}
