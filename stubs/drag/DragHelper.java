package drag;

/** Stand-in for a drag helper: continueSettling() takes a pending step. */
public class DragHelper {
    public int pending;
    public boolean continueSettling() {
        if (pending == 0) return false;
        pending--;
        return true;
    }
}
