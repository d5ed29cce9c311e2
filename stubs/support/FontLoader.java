package support;

import android.content.Context;

/** Stand-in: EmojiCompat's font loader config. */
public class FontLoader {
    public final Context context;

    public FontLoader(Context context) {
        this.context = context;
    }
}
