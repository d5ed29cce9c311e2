package helpers;

import java.util.Map;
import recording.StateListener;

/** Stand-in: CameraX's observer registry: tells a listener an entry's value. */
public class ObserverRegistry {
    public void notifyObserver(StateListener listener, Map.Entry<?, ?> entry) {
        listener.onStateChanged(entry.getValue());
    }
}
