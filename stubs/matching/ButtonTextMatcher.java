package matching;

/** Stand-in for the view-tracking library's button text matcher: the locale its texts are read in. */
public class ButtonTextMatcher {
    public final String locale;

    public ButtonTextMatcher(String locale) {
        this.locale = locale;
    }
}
