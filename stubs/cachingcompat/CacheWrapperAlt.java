package cachingcompat;

import caching.ConfigCache;

/** Stand-in for the compat config cache wrapper: the cache it stores into. */
public class CacheWrapperAlt {
    public final ConfigCache cache = new ConfigCache();
}
