package sequence;

/** Stand-in for a config checker: a config that is not blank passes. */
public final class ConfigChecker {
    public static boolean check(String config) {
        return !config.isBlank();
    }
}
