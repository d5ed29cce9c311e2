package endicons;

import android.widget.AutoCompleteTextView;

/** Stand-in for a dropdown end icon delegate. */
public class DropdownDelegate extends IconDelegate {
    public final AutoCompleteTextView autoCompletePopup;
    public boolean mTextWatcherEnabled;
    public DropdownDelegate(AutoCompleteTextView autoCompletePopup) { this.autoCompletePopup = autoCompletePopup; }
}
