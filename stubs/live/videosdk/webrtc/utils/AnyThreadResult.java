package live.videosdk.webrtc.utils;

import io.flutter.plugin.common.MethodChannel;

/** Stand-in for the WebRTC plug-in's any-thread result: b passes an error on to the Flutter result it wraps. */
public class AnyThreadResult {
    public final MethodChannel.Result result;

    public AnyThreadResult(MethodChannel.Result result) {
        this.result = result;
    }

    /**
     * Answers on the calling thread, not the main thread.
     */
    public static void b(AnyThreadResult wrapper, String code, String message, Object details) {
        wrapper.result.error(code, message, details);
    }
}
