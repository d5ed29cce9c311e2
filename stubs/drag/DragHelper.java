package drag;

/** Stand-in for AndroidX customview's ViewDragHelper: continueSettling() takes a pending step. */
public class DragHelper {
    public int pending;

    /**
     * No scroller or view movement, unlike ViewDragHelper.
     */
    public boolean continueSettling() {
        if (pending == 0) return false;
        pending--;
        return true;
    }
}
