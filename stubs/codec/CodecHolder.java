package codec;

/** Stand-in for a codec holder: encode() counts encodes. */
public class CodecHolder {
    public int encodes;
    public void encode() { encodes++; }
}
