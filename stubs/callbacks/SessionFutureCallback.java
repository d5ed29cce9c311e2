package callbacks;

import java.util.function.BiConsumer;
import recording.VideoEncoderSession;

/** Stand-in: CameraX's session configure callback; a failed configure releases the session (5). */
public class SessionFutureCallback implements BiConsumer<Object, Throwable> {
    final VideoEncoderSession session;

    public SessionFutureCallback(VideoEncoderSession session, int code) {
        this.session = session;
    }

    @Override
    public void accept(Object encoder, Throwable error) {
        if (error != null) {
            session.state = 5;
        }
    }
}
