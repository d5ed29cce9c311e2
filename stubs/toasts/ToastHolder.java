package toasts;

import android.widget.Toast;

/** Stand-in for a toast holder. */
public class ToastHolder {
    public final Toast toast;
    public ToastHolder(Toast toast) { this.toast = toast; }
}
