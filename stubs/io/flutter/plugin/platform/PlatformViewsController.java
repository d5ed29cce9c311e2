package io.flutter.plugin.platform;

/** Stand-in for Flutter's platform views controller: c() flushes its overlay surfaces, counted in flushes. */
public class PlatformViewsController {
    public int flushes;

    public static void c(PlatformViewsController controller) {
        controller.flushes++;
    }
}
