package display;

/** Stand-in for the callback object a display controller dispatches with, known by its code. */
public class DisplayCallback {
    public final int code;

    public DisplayCallback(int code) {
        this.code = code;
    }
}
