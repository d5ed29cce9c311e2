package toasts;

import android.widget.Toast;

/** Stand-in for a library object holding a real Toast to show later, or null. */
public class ToastHolder {
    public final Toast toast;

    public ToastHolder(Toast toast) {
        this.toast = toast;
    }
}
