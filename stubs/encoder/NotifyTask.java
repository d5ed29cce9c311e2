package encoder;

import camera.SurfaceListener;

/** Stand-in for the encoder's notify task: code 5 hands the state to the listener. */
public class NotifyTask implements Runnable {
    public final int code;
    public final SurfaceListener listener;
    public final int state;

    public NotifyTask(int code, SurfaceListener listener, int state) {
        this.code = code;
        this.listener = listener;
        this.state = state;
    }

    @Override
    public void run() {
        if (code == 5) {
            listener.onNewState(state);
        }
    }
}
