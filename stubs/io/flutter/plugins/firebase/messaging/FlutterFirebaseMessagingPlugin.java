package io.flutter.plugins.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for the Firebase Messaging Flutter plug-in: p subscribes to the map's topic, kept in topics. */
public class FlutterFirebaseMessagingPlugin {
    public final Set<String> topics = new HashSet<>();

    public static void p(FlutterFirebaseMessagingPlugin plugin, Map<String, Object> arguments, TaskCompletionSource<Void> source) {
        plugin.topics.add((String) arguments.get("topic"));
        source.setResult(null);
    }
}
