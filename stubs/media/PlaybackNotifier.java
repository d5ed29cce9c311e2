package media;

import android.os.Handler;
import android.support.v4.media.session.p_2;

/** Stand-in for a media plug-in's playback notifier: player, session holder; handler reposts progressUpdater. */
public class PlaybackNotifier {
    public Player player;
    public p_2 sessionHolder;
    public Handler handler;
    public Runnable progressUpdater;
}
