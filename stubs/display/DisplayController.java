package display;

import java.util.*;

/** Stand-in for a display controller: current() is value; dispatch keeps [value, flags, code]; a change listener. */
public class DisplayController {
    public int value;
    public final DisplayListener listener = new DisplayListener();
    public final List<List<Integer>> dispatched = new ArrayList<>();

    public int current() {
        return value;
    }

    public void dispatch(int value, int flags, DisplayCallback callback) {
        dispatched.add(List.of(value, flags, callback.code));
    }
}
