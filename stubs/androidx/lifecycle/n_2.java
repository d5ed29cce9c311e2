package androidx.lifecycle;

/** Stand-in for a lifecycle event. */
public enum n_2 { ON_PAUSE, ON_STOP }
