package androidx.camera.video.internal.compat.quirk;

/** Stand-in for CameraX's quirk of devices whose media server crashes on a flush after the surface is gone. */
public class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
