package androidx.lifecycle;

/** Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: a started, b resumed counts; c pause, d stop sent. */
public class N_2 {
    public int a, b;
    public boolean c, d;
    public final w_2 f = new w_2();
}
