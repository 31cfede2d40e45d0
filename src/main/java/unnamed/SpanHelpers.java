/*
 * Static span queries on platform Spanned text.
 */
package unnamed;

import android.text.Spanned;

/** Span helpers. */
public final class SpanHelpers {
    private SpanHelpers() {
    }

    /** Whether the text holds a span of the given type. */
    public static boolean hasSpan(Spanned text, Class type) {
        // Searching from -1 catches spans that start at offset 0; with no span of that type the
        // transition equals the length, so empty text gives false.
        return text.nextSpanTransition(-1, text.length(), type) != text.length();
    }
}
