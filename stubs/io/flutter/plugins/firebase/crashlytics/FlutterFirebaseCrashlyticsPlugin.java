package io.flutter.plugins.firebase.crashlytics;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Crashlytics Flutter plug-in: e completes with the app's constants (is collection enabled). */
public class FlutterFirebaseCrashlyticsPlugin {
    public static void e(FlutterFirebaseCrashlyticsPlugin plugin, TaskCompletionSource<Map<String, Object>> source, FirebaseApp app) {
        Map<String, Object> constants = new HashMap<>();
        constants.put("isCrashlyticsCollectionEnabled", app.dataCollectionDefaultEnabled);
        source.setResult(constants);
    }
}
