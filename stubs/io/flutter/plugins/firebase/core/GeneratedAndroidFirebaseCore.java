package io.flutter.plugins.firebase.core;

/** Stand-in for the Firebase core plug-in's generated messages: the options that Dart sends. */
public class GeneratedAndroidFirebaseCore {
    /** A Firebase app's options as Dart gives them. */
    public static final class PigeonFirebaseOptions {
    }
}
