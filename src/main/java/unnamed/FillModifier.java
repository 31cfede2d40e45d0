/*
 * Wraps a fill-size Modifier. The default constructor fills width and height at fraction 1.0,
 * which is all of the maximum constraints; the other constructor wraps any modifier.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** A fill-size modifier (foundation's FillElement) as the app's code names it. */
public class FillModifier extends UiModifier.Wrapped {
    /** fillMaxSize(), as the workplaces list makes it. */
    public FillModifier() {
        this(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
    }

    public FillModifier(Modifier inner) {
        super(inner);
    }
}
