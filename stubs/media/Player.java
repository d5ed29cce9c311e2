package media;

/** Stand-in for a media plug-in's player, a device: playing flag, position in ms. */
public class Player {
    public boolean playing;
    public long position;

    public boolean isPlaying() {
        return playing;
    }

    public long currentPosition() {
        return position;
    }
}
