package endicons;

/** Stand-in for a Material text field's end-icon delegate: updatePinUI sets pinned. */
public class IconDelegate {
    public boolean pinned;

    public void updatePinUI(boolean pinned) {
        this.pinned = pinned;
    }
}
