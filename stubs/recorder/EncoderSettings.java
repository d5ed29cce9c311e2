package recorder;

/** Stand-in: CameraX's encoder settings of a media spec. */
public class EncoderSettings {
    public final Object mediaSpec;

    public EncoderSettings(Object mediaSpec) {
        this.mediaSpec = mediaSpec;
    }
}
