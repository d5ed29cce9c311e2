package encoder;

/** Stand-in for CameraX's encode exception: a message and its cause. */
public class CameraFailure extends Exception {
    public CameraFailure(String message, Throwable error) {
        super(message, error);
    }
}
