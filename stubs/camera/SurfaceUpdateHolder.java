package camera;

import java.util.ArrayList;
import recorder.SurfaceUpdate;

/** Stand-in: CameraX's update holder: active updates, and the provider of pending ones. */
public abstract class SurfaceUpdateHolder {
    public final ArrayList<SurfaceUpdate> activeUpdates = new ArrayList<>();
    public final SurfaceProviderHolder.Provider provider = new SurfaceProviderHolder.Provider();
}
