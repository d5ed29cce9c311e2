package recording;

import androidx.concurrent.futures.n_2;
import camera.Timebase;
import concurrent.PendingResult;
import executors.SequentialExecutor;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import recorder.EncoderSettings;
import surface.SurfaceRequest;

/** Stand-in: CameraX's encoder session: state (StateNames), request, timebase, futures. */
public class VideoEncoderSession {
    public int state = 1;
    public SurfaceRequest surfaceRequest;
    public Timebase timebase;
    public PendingResult<Void> readyFuture;
    public PendingResult<Void> releasedFuture;
    public n_2<Void> readyCompleter;
    public n_2<Void> releasedCompleter;
    public final BiFunction<Object, EncoderSettings, Object> encoderFactory;
    public final SequentialExecutor sequentialExecutor;

    public VideoEncoderSession(BiFunction<Object, EncoderSettings, Object> encoderFactory, SequentialExecutor sequentialExecutor, Executor executor) {
        this.encoderFactory = encoderFactory;
        this.sequentialExecutor = sequentialExecutor;
    }
}
