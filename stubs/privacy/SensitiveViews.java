package privacy;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

/** Stand-in for a privacy check: password text is sensitive. */
public final class SensitiveViews {
    public static boolean isSensitive(View view) { return view instanceof TextView && ((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod; }
}
