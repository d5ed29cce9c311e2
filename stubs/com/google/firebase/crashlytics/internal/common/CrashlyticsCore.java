package com.google.firebase.crashlytics.internal.common;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Crashlytics' core: i records a non-fatal throwable with its custom keys. */
public class CrashlyticsCore {
    public final Map<Throwable, Map<String, String>> nonFatals = new LinkedHashMap<>();

    public static void i(CrashlyticsCore core, Throwable throwable, Map<String, String> keys) {
        core.nonFatals.put(throwable, keys);
    }
}
