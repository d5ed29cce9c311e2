package androidx.lifecycle;

/** Stand-in for AndroidX Lifecycle's Lifecycle.Event (obfuscated), with the two events used. */
public enum n_2 { ON_PAUSE, ON_STOP }
