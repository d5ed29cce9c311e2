package camera;

/** Stand-in: CameraX's timestamp timebase. */
public enum Timebase {
    UPTIME,
    REALTIME
}
