package com.google.firebase.installations;

/** Stand-in for the Firebase Installations SDK's FirebaseInstallations: static d(installations), obfuscated, counts calls. */
public class FirebaseInstallations {
    public int calls;

    public static void d(FirebaseInstallations installations) {
        installations.calls++;
    }
}
