package io.flutter.plugin.common;

/** Stand-in for Flutter's event channel, for its sink type. */
public final class EventChannel {
    /** Where native code sends a stream's events, errors and end. */
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
