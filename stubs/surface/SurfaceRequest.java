package surface;

/** Stand-in: CameraX's surface request: serviced once a surface is given or declined. */
public class SurfaceRequest {
    public boolean serviced;

    public boolean isServiced() {
        return serviced;
    }

    public void willNotProvideSurface() {
        serviced = true;
    }
}
