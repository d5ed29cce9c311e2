package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase core Flutter plug-in: k starts an app and completes with what Dart is told of it
 * (its name and options); m deletes an app.
 */
public class FlutterFirebaseCorePlugin {
    @SuppressWarnings("unchecked")
    public static void k(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.PigeonFirebaseOptions options, String name, TaskCompletionSource<?> source) {
        try {
            FirebaseApp app = FirebaseApp.initializeApp(options, name);
            Map<String, Object> response = new HashMap<>();
            response.put("name", app.name);
            response.put("options", app.options);
            ((TaskCompletionSource<Object>) source).setResult(response);
        } catch (Exception e) {
            source.setException(e);
        }
    }

    public static void m(FlutterFirebaseCorePlugin plugin, FirebaseApp app, TaskCompletionSource<Void> source) {
        try {
            app.delete();
            source.setResult(null);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
