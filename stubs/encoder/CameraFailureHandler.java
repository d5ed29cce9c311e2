package encoder;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CameraX's encoder callback: keeps the failures and event codes it gets, in order. */
public class CameraFailureHandler {
    public final List<Object> received = new ArrayList<>();

    public void onFailure(CameraFailure failure) {
        received.add(failure);
    }

    public void onEvent(int code) {
        received.add(code);
    }
}
