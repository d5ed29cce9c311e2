package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Firebase app: a name and its options, kept among the started apps until it is deleted. */
public class FirebaseApp {
    public static final Map<String, FirebaseApp> apps = new HashMap<>();
    public final String name;
    public final Object options;
    public boolean deleted;
    public boolean dataCollectionDefaultEnabled = true;

    private FirebaseApp(String name, Object options) {
        this.name = name;
        this.options = options;
    }

    public static synchronized FirebaseApp initializeApp(Object options, String name) {
        if (apps.containsKey(name)) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        FirebaseApp app = new FirebaseApp(name, options);
        apps.put(name, app);
        return app;
    }

    public synchronized void delete() {
        deleted = true;
        apps.remove(name);
    }
}
