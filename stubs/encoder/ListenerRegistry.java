package encoder;

import camera.SurfaceListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Stand-in for CameraX's encoder input observers: each listener with its executor, and the current state. */
public class ListenerRegistry {
    public final Map<SurfaceListener, Executor> listeners = new HashMap<>();
    public int state = 1;
}
