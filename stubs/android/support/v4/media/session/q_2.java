package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.media.session.PlaybackState.Builder;
import android.media.session.PlaybackState.CustomAction;
import android.os.Bundle;

/** Stand-in for the support library's PlaybackState helpers (obfuscated), each one real builder call. */
public final class q_2 {
    public static void a(Builder b, CustomAction a) {
        b.addCustomAction(a);
    }

    public static CustomAction b(CustomAction.Builder b) {
        return b.build();
    }

    public static PlaybackState c(Builder b) {
        return b.build();
    }

    public static Builder d() {
        return new Builder();
    }

    public static CustomAction.Builder e(String action, CharSequence name, int icon) {
        return new CustomAction.Builder(action, name, icon);
    }

    public static void s(Builder b, long actions) {
        b.setActions(actions);
    }

    public static void t(Builder b, long id) {
        b.setActiveQueueItemId(id);
    }

    public static void u(Builder b, long position) {
        b.setBufferedPosition(position);
    }

    public static void v(Builder b, CharSequence error) {
        b.setErrorMessage(error);
    }

    public static void w(CustomAction.Builder b, Bundle extras) {
        b.setExtras(extras);
    }

    public static void x(Builder b, int state, long position, float speed, long time) {
        b.setState(state, position, speed, time);
    }
}
