/*
 * Immutable holder of androidx Insets; NONE wraps Insets.NONE, which is zero on every edge.
 */
package unnamed;

import androidx.core.graphics.Insets;

/** Insets of the four edges: androidx Insets. */
public final class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(Insets.NONE);
    public final Insets insets;

    public EdgeInsets(Insets insets) {
        this.insets = insets;
    }

    /**
     * android.graphics.Insets exists from API 29 onward, so this converter needs at least that
     * level.
     */
    public static EdgeInsets fromPlatform(android.graphics.Insets insets) {
        return new EdgeInsets(Insets.toCompatInsets(insets));
    }
}
