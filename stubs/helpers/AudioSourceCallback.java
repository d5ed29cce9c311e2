package helpers;

/** Stand-in for the camera library's audio source callback, set on an audio source before it starts. */
public interface AudioSourceCallback {
}
