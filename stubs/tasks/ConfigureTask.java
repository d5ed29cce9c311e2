package tasks;

import adapters.FutureAdapter;
import androidx.concurrent.futures.n_2;
import camera.Timebase;
import recorder.EncoderSettings;
import recording.VideoEncoderSession;
import surface.SurfaceRequest;

/** Stand-in: CameraX's configure resolver: the session's factory makes the encoder; the request is serviced. */
public class ConfigureTask implements FutureAdapter.Resolver<Object> {
    final VideoEncoderSession session;
    final SurfaceRequest request;
    final Timebase timebase;
    final Object config;
    final EncoderSettings settings;

    public ConfigureTask(VideoEncoderSession session, SurfaceRequest request, Timebase timebase, Object config, EncoderSettings settings) {
        this.session = session;
        this.request = request;
        this.timebase = timebase;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public void attachCompleter(n_2<Object> completer) {
        session.timebase = timebase;
        completer.set(session.encoderFactory.apply(config, settings));
        request.serviced = true;
    }
}
