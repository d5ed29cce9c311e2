package tasks;

import recreation.RecreateWatcher;

/** Stand-in for AndroidX Core's ActivityRecreator task: code 8 gives watcher a the token b. */
public class ArgTask implements Runnable {
    public final int code;
    public final Object a, b;

    public ArgTask(int code, Object a, Object b) {
        this.code = code;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (code == 8) {
            ((RecreateWatcher) a).token = b;
        }
    }
}
