package androidx.fragment.app;

/** Stand-in for AndroidX fragment's transition helper: a is its platform implementation. */
public class s0_2 {
    public static final s0_2 a = new s0_2();
}
