package androidx.fragment.app;

/** Stand-in for AndroidX fragment's animation effect: c is its animation info, whose a is its operation. */
public class e_2 {
    public final Info c;

    public e_2(E0_2 operation) {
        c = new Info(operation);
    }

    /** The animation info: the operation a. */
    public static class Info {
        public final E0_2 a;

        Info(E0_2 a) {
            this.a = a;
        }
    }
}
