package unnamed;

import kotlin.text.StringsKt;

/** StringsKt.isBlank. */
public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
