package stream;

/** Stand-in for an audio recording library's holder of its audio stream. */
public class AudioStreamHolder {
    public final AudioStream mAudioStream = new AudioStream();
}
