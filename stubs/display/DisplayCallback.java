package display;

/** Stand-in for a display callback, known by its code. */
public class DisplayCallback {
    public final int code;
    public DisplayCallback(int code) { this.code = code; }
}
