package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

/** Stand-in for the support library's PlaybackState extras helper (obfuscated): b sets the builder's extras. */
public final class r_2 {
    public static void b(PlaybackState.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
