package recorder;

/** Stand-in: CameraX's audio stream callback: keeps whether the client is silenced. */
public class AudioCallback {
    public boolean silenced;

    public void onSilenceStateChanged(boolean silenced) {
        this.silenced = silenced;
    }
}
