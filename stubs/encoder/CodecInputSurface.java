package encoder;

/** Stand-in for CameraX's encoder surface input. */
public class CodecInputSurface extends CodecInput {
    public CodecInputSurface(VideoCodecController controller) {
        super(controller);
    }
}
