package endicons;

import android.widget.AutoCompleteTextView;

/** Stand-in for a Material text field's dropdown end-icon delegate: its popup view and text-watcher flag. */
public class DropdownDelegate extends IconDelegate {
    public final AutoCompleteTextView autoCompletePopup;
    public boolean mTextWatcherEnabled;

    public DropdownDelegate(AutoCompleteTextView autoCompletePopup) {
        this.autoCompletePopup = autoCompletePopup;
    }
}
