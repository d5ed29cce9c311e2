package com.google.firebase.installations;

/** Stand-in for Firebase installations: d(i) counts calls. */
public class FirebaseInstallations {
    public int calls;
    public static void d(FirebaseInstallations i) { i.calls++; }
}
