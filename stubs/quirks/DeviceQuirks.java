package quirks;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for CameraX's device quirks: the quirks this device has, by class (none unless added). */
public final class DeviceQuirks {
    /**
     * Empty unless filled; CameraX loads the quirks that match the device.
     */
    public static final Map<Class<?>, Object> quirks = new HashMap<>();
}
