package encoder;

/** Stand-in for CameraX's encoder input: the encoder it feeds, whose input it becomes. */
public class CodecInput {
    public final VideoCodecController controller;

    public CodecInput(VideoCodecController controller) {
        this.controller = controller;
        controller.input = this;
    }
}
