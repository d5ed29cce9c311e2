package compat;

import android.media.AudioManager.AudioRecordingCallback;
import android.media.AudioRecord;
import java.util.concurrent.Executor;

/** Stand-in: CameraX's AudioRecord compat (API 29+), over the real AudioRecord. */
public final class AudioRecordCompat {
    public static void registerAudioRecordingCallback(AudioRecord r, Executor e, AudioRecordingCallback cb) {
        r.registerAudioRecordingCallback(e, cb);
    }

    public static void unregisterAudioRecordingCallback(AudioRecord r, AudioRecordingCallback cb) {
        r.unregisterAudioRecordingCallback(cb);
    }
}
