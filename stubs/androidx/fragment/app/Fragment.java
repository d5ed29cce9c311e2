package androidx.fragment.app;

/** Stand-in for AndroidX's Fragment: its enter transition callback, with a count of the reads. */
public class Fragment {
    public Object enterTransitionCallback;
    public int reads;

    public Object getEnterTransitionCallback() {
        reads++;
        return enterTransitionCallback;
    }
}
