/*
 * Builds Column's measure policy on the real composer. The app's ColumnAlignment is unwrapped to
 * Compose's Alignment.Horizontal, and the result comes back boxed in a ComposeValue.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** Column's measure policy (foundation ColumnKt). */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static LayoutMeasurePolicy measurePolicy(Arrangement.Vertical arrangement, ColumnAlignment alignment, UiComposerImpl composer, int changed) {
        ComposeValue policy = new ComposeValue(ColumnKt.columnMeasurePolicy(arrangement,
                (Alignment.Horizontal) ComposeValue.unwrap(alignment), composer.real, changed));
        // sync follows every direct use of composer.real in these bridges.
        composer.sync();
        return policy;
    }

    /**
     * Gives the same policy under the name the compiled callers use.
     */
    public static LayoutMeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, ColumnAlignment alignment, UiComposerImpl composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}
