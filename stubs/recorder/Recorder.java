package recorder;

import camera.Timebase;
import executors.SequentialExecutor;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import recording.VideoEncoderSession;
import surface.SurfaceRequest;

/** Stand-in: CameraX's recorder: request, session and parts; keeps the last request, and the encoder or error. */
public class Recorder {
    public SurfaceRequest latestSurfaceRequest;
    public Timebase latestTimebase;
    public VideoEncoderSession encoderSession;
    public BiFunction<Object, EncoderSettings, Object> encoderFactory;
    public Executor executor;
    public SequentialExecutor sequentialExecutor;
    public Object mediaSpec;
    public Object encoderConfig;
    public Object encoder;
    public Throwable encoderError;
    public Object[] requested;

    public Recorder(BiFunction<Object, EncoderSettings, Object> encoderFactory, Executor executor) {
        this.encoderFactory = encoderFactory;
        this.executor = executor;
        sequentialExecutor = new SequentialExecutor(executor);
        encoderSession = new VideoEncoderSession(encoderFactory, sequentialExecutor, executor);
    }

    /**
     * Only stores the arguments; CameraX's recorder configures its encoder for the request.
     */
    public void onSurfaceRequested(SurfaceRequest request, Timebase timebase, boolean reconfigure) {
        requested = new Object[] {request, timebase, reconfigure};
    }

    public static Object resolveSettings(Object mediaSpec) {
        return new EncoderSettings(mediaSpec);
    }
}
