package names;

/** Stand-in: CameraX's enum names: a session state's name (else its number). */
public final class StateNames {
    private static final String[] SESSION = {"NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"};

    public static String sessionStateName(int state) {
        return state >= 1 && state <= 5 ? SESSION[state - 1] : String.valueOf(state);
    }
}
