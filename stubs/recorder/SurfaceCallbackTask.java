package recorder;

import adapters.FutureAdapter;
import androidx.concurrent.futures.n_2;
import recording.VideoEncoderSession;

/** Stand-in: CameraX's session resolver: puts the ready (code 0) or released completer on the session. */
public class SurfaceCallbackTask implements FutureAdapter.Resolver<Void> {
    final VideoEncoderSession session;
    final int code;

    public SurfaceCallbackTask(VideoEncoderSession session, int code) {
        this.session = session;
        this.code = code;
    }

    @Override
    public void attachCompleter(n_2<Void> completer) {
        if (code == 0) {
            session.readyCompleter = completer;
        } else {
            session.releasedCompleter = completer;
        }
    }
}
