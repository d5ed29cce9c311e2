package com.google.firebase.crashlytics.internal.metadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Crashlytics' user metadata: c keeps a session's custom keys and rollouts by session id. */
public class UserMetadata {
    public final Map<String, Map<String, String>> keys = new HashMap<>();
    public final Map<String, List<String>> rollouts = new HashMap<>();

    public static void c(UserMetadata metadata, String sessionId, Map<String, String> keys, List<String> rollouts) {
        metadata.keys.put(sessionId, keys);
        metadata.rollouts.put(sessionId, rollouts);
    }
}
