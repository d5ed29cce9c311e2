package refresh;

/** Stand-in for a library component with a deferred refresh(): refresh() counts refreshes. */
public class Refresher {
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
