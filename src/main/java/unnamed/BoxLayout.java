/*
 * Builds Box's measure policy from an alignment on the app's side.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

/** Box's measure policy (foundation BoxKt). */
public final class BoxLayout {
    private BoxLayout() {
    }

    public static LayoutMeasurePolicy measurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        // The alignment is unwrapped to a Compose Alignment, and the library's cached policy is
        // wrapped back up as a ComposeValue.
        return new ComposeValue(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) ComposeValue.unwrap(alignment), propagateMinConstraints));
    }
}
