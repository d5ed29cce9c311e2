package androidx.fragment.app;

/** Stand-in for AndroidX fragment's transition effect: o tells whether the transaction is a pop. */
public class n_2 {
    public boolean o;
}
