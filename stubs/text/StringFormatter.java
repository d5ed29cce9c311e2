package text;

/** Stand-in for the camera library's enum helper: states are kept as ordinal + 1, so ordinal(s) is s - 1. */
public final class StringFormatter {
    public static int ordinal(int state) {
        return state - 1;
    }
}
