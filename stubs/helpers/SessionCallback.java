package helpers;

import java.util.function.BiConsumer;
import recorder.Recorder;
import recorder.RecorderSurfaceHandler;
import recording.VideoEncoderSession;

/** Stand-in: CameraX's configure callback: keeps the error, or the encoder of a current session. */
public class SessionCallback implements BiConsumer<Object, Throwable> {
    final Recorder recorder;
    final VideoEncoderSession session;

    public SessionCallback(RecorderSurfaceHandler handler, VideoEncoderSession session, int code, boolean flag) {
        recorder = handler.recorder;
        this.session = session;
    }

    @Override
    public void accept(Object encoder, Throwable error) {
        if (error != null) {
            recorder.encoderError = error;
        } else if (recorder.encoderSession == session) {
            recorder.encoder = encoder;
        }
    }
}
