package threads;

import android.os.Looper;

/** Stand-in: CameraX's thread helpers. */
public final class Threads {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
