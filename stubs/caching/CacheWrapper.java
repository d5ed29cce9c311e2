package caching;

/** Stand-in for the config cache's wrapper: the cache it stores into. */
public class CacheWrapper {
    public final ConfigCache cache = new ConfigCache();
}
