package matching;

import java.util.HashSet;

/** Stand-in for the view-tracking library's button text matcher: the locale its texts are read in, and the views it tracks. */
public class ButtonTextMatcher {
    public static final HashSet<Object> trackedViews = new HashSet<>();
    public final String locale;

    public ButtonTextMatcher(String locale) {
        this.locale = locale;
    }
}
