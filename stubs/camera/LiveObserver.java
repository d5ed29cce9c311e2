package camera;

import androidx.lifecycle.Observer;
import java.util.ArrayList;

/** Stand-in: CameraX's LiveData observer: keeps the values it gets. */
public class LiveObserver implements Observer<Object> {
    public final ArrayList<Object> values = new ArrayList<>();

    @Override
    public void onChanged(Object value) {
        values.add(value);
    }
}
