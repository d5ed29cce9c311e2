package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidX fragment's special-effects operation: its fragment c; c(effect) completes an effect. */
public class E0_2 {
    public final Fragment c;
    public final List<Object> completed = new ArrayList<>();

    public E0_2(Fragment c) {
        this.c = c;
    }

    public void c(Object effect) {
        completed.add(effect);
    }
}
