package refresh;

/** Stand-in for a refresher: refresh() counts refreshes. */
public class Refresher {
    public int refreshes;
    public void refresh() { refreshes++; }
}
