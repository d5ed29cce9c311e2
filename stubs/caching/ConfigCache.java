package caching;

import channels.ConfigEntry;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the config cache: store keeps an unmodifiable copy of the values under the entry (a null key or value fails). */
public class ConfigCache {
    public final Map<ConfigEntry, Map<String, Object>> entries = new HashMap<>();

    public void store(ConfigEntry entry, Map<? extends String, ?> values) {
        entries.put(entry, Map.copyOf(values));
    }
}
