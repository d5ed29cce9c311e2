package capture;

/** Stand-in: CameraX's capture status. */
public class CaptureStatus {
    public boolean started;
}
