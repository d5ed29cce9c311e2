package compat;

import android.media.AudioManager.AudioRecordingCallback;
import android.media.AudioRecord;
import java.util.concurrent.Executor;

/** Stand-in: CameraX's AudioRecord compat (API 29+), over the real AudioRecord. */
public final class AudioRecordCompat {
    public static void registerAudioRecordingCallback(AudioRecord audioRecord, Executor executor, AudioRecordingCallback callback) {
        audioRecord.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregisterAudioRecordingCallback(AudioRecord audioRecord, AudioRecordingCallback callback) {
        audioRecord.unregisterAudioRecordingCallback(callback);
    }
}
