package recording;

/** Stand-in: CameraX's recording status. */
public class RecordingStatus {
    public boolean started;
}
