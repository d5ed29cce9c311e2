package display;

/** Stand-in for a display controller's change listener: notifyChanged() counts changes. */
public class DisplayListener {
    public int changes;

    public void notifyChanged() {
        changes++;
    }
}
