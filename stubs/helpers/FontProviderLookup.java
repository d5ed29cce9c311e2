package helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import emoji.EmojiProcessor;
import java.util.List;

/** Stand-in: EmojiCompat's emoji font provider lookup in PackageManager. */
public class FontProviderLookup {
    public final EmojiProcessor loader;

    private FontProviderLookup(EmojiProcessor loader) {
        this.loader = loader;
    }

    public static FontProviderLookup find(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        List<ResolveInfo> found = context.getPackageManager().queryIntentContentProviders(intent, 0);
        // Any first match; EmojiCompat needs a system-installed one.
        return found.isEmpty() ? null : new FontProviderLookup(new EmojiProcessor(found.get(0).providerInfo));
    }
}
