package recording;

import java.util.ArrayList;

/** Stand-in: CameraX's state listener: keeps the states it gets. */
public class StateListener {
    public final ArrayList<Object> states = new ArrayList<>();

    public void onStateChanged(Object state) {
        states.add(state);
    }
}
