package live.videosdk.webrtc.utils;

import io.flutter.plugin.common.EventChannel;

/** Stand-in for the WebRTC plug-in's any-thread event sink: a passes an error on to the Flutter sink it wraps. */
public class AnyThreadSink {
    public final EventChannel.EventSink sink;

    public AnyThreadSink(EventChannel.EventSink sink) {
        this.sink = sink;
    }

    /**
     * Sends on the calling thread, not the main thread.
     */
    public static void a(AnyThreadSink wrapper, String code, String message, Object details) {
        wrapper.sink.error(code, message, details);
    }
}
