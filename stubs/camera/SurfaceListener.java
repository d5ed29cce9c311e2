package camera;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CameraX's input state observer: keeps the states it is given. */
public class SurfaceListener {
    public final List<Integer> states = new ArrayList<>();

    public void onNewState(int state) {
        states.add(state);
    }
}
