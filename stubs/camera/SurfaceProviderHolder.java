package camera;

import java.util.ArrayList;
import recorder.SurfaceUpdate;

/** Stand-in: CameraX's surface provider holder; Provider keeps pending updates. */
public class SurfaceProviderHolder extends SurfaceUpdateHolder {
    public static class Provider {
        public final ArrayList<SurfaceUpdate> pendingUpdates = new ArrayList<>();
    }
}
