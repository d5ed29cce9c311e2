package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;
import java.util.List;

/** Stand-in for the support library's PlaybackStateCompat (fields in constructor order); x caches the framework one. */
public class PlaybackStateCompat {
    public static final int STATE_PAUSED = 2, STATE_PLAYING = 3;
    public static final long ACTION_SEEK_TO = 256;
    public final int a_2;
    public final long b, c, e, h, v;
    public final float d;
    public final CharSequence g;
    public final List<CustomAction> u;
    public final Bundle w;
    public PlaybackState x;

    /**
     * errorCode is ignored here, unlike the support library, which keeps it.
     */
    public PlaybackStateCompat(int a_2, long b, long c, float d, long e, int errorCode, CharSequence g, long h,
            List<CustomAction> u, long v, Bundle w) {
        this.a_2 = a_2;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.g = g;
        this.h = h;
        this.u = u;
        this.v = v;
        this.w = w;
    }

    public static class CustomAction {
        public String a;
        public CharSequence b;
        public int c;
        public Bundle d;
    }
}
