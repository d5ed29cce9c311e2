package audio;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import java.util.List;

/** Stand-in: CameraX's recording callback: tells the stream's callback if the recording is silenced. */
public class RoutingCallback extends AudioManager.AudioRecordingCallback {
    final AudioStream stream;

    public RoutingCallback(AudioStream stream) {
        this.stream = stream;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        // Reports every config, not only this stream's session.
        for (AudioRecordingConfiguration config : configs) {
            stream.callback.onSilenceStateChanged(config.isClientSilenced());
        }
    }
}
