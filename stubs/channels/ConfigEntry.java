package channels;

/** Stand-in for a config cache entry, the key that values are stored under. */
public class ConfigEntry {
}
