package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.media.session.PlaybackState.Builder;
import android.media.session.PlaybackState.CustomAction;
import android.os.Bundle;

/** Stand-in for the support library's PlaybackState helpers (obfuscated), each one real builder call. */
public final class q_2 {
    public static void a(Builder builder, CustomAction action) {
        builder.addCustomAction(action);
    }

    public static CustomAction b(CustomAction.Builder builder) {
        return builder.build();
    }

    public static PlaybackState c(Builder builder) {
        return builder.build();
    }

    public static Builder d() {
        return new Builder();
    }

    public static CustomAction.Builder e(String action, CharSequence name, int icon) {
        return new CustomAction.Builder(action, name, icon);
    }

    public static void s(Builder builder, long actions) {
        builder.setActions(actions);
    }

    public static void t(Builder builder, long id) {
        builder.setActiveQueueItemId(id);
    }

    public static void u(Builder builder, long position) {
        builder.setBufferedPosition(position);
    }

    public static void v(Builder builder, CharSequence error) {
        builder.setErrorMessage(error);
    }

    public static void w(CustomAction.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void x(Builder builder, int state, long position, float speed, long time) {
        builder.setState(state, position, speed, time);
    }
}
