package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.RemoteCallbackList;

/** Stand-in for the support library's MediaSessionCompat (obfuscated): a real session, d lock, e callbacks, f state. */
public class l {
    public final MediaSession a;
    public final Object d = new Object();
    public final RemoteCallbackList<b_2> e = new RemoteCallbackList<>();
    public PlaybackStateCompat f;

    public l(Context context) {
        a = new MediaSession(context, "session");
    }
}
