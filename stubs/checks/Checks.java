package checks;

/** Stand-in: CameraX's preconditions. */
public final class Checks {
    public static void checkState(boolean ok, String message) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
