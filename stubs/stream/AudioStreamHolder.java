package stream;

/** Stand-in for an audio stream's holder. */
public class AudioStreamHolder {
    public final AudioStream mAudioStream = new AudioStream();
}
