package audio;

import android.media.AudioRecord;
import executors.SequentialExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import recorder.AudioCallback;

/** Stand-in: CameraX's audio stream over a real AudioRecord. */
public class AudioStream {
    public final AudioRecord audioRecord;
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean released = new AtomicBoolean();
    public AudioCallback callback;
    public SequentialExecutor callbackExecutor;
    public RoutingCallback routingCallback;

    public AudioStream(AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    public void checkNotReleased() {
        if (released.get()) {
            throw new IllegalStateException("AudioStream has been released.");
        }
    }
}
