package recorder;

/** Stand-in: CameraX's surface update. */
public class SurfaceUpdate {
}
