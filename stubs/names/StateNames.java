package names;

/** Stand-in: CameraX's enum names: a session state's name (else its number). */
public final class StateNames {
    private static final String[] SESSION = {"NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"};

    public static String sessionStateName(int s) {
        return s >= 1 && s <= 5 ? SESSION[s - 1] : String.valueOf(s);
    }
}
