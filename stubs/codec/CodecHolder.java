package codec;

/** Stand-in for an encoder library's codec holder: encode() counts encodes. */
public class CodecHolder {
    public int encodes;

    public void encode() {
        encodes++;
    }
}
