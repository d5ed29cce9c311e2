package audio;

/** Stand-in for the camera library's audio callback interface; only its type is used. */
public interface AudioCallback {
}
