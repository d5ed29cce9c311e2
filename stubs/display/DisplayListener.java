package display;

/** Stand-in for a display listener: counts changes. */
public class DisplayListener {
    public int changes;
    public void notifyChanged() { changes++; }
}
