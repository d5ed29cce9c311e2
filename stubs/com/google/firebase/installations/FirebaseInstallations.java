package com.google.firebase.installations;

/** Stand-in for the Firebase Installations SDK's FirebaseInstallations: static d(i), obfuscated, counts calls. */
public class FirebaseInstallations {
    public int calls;

    public static void d(FirebaseInstallations i) {
        i.calls++;
    }
}
