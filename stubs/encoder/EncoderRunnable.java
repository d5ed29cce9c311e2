package encoder;

/** Stand-in for the encoder's callback task: run() hands its event code to the callback. */
public class EncoderRunnable implements Runnable {
    public final CameraFailureHandler callback;
    public final int code;

    public EncoderRunnable(CameraFailureHandler callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onEvent(code);
    }
}
