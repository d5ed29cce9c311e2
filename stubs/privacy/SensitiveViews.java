package privacy;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the view-tracking library's sensitive-data check: password text is sensitive. */
public final class SensitiveViews {
    public static boolean isSensitive(View view) {
        return view instanceof TextView
                && ((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
