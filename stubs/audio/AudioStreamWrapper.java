package audio;

/** Stand-in: CameraX's audio stream wrapper. */
public class AudioStreamWrapper {
    public final AudioStream stream;

    public AudioStreamWrapper(AudioStream stream) {
        this.stream = stream;
    }
}
