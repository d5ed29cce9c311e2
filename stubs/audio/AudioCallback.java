package audio;

/** Stand-in for an audio callback type. */
public interface AudioCallback {
}
