/*
 * Static entry point that passes a composer and modifier to UiFunctions.materializeModifier and
 * returns its resolved modifier as is.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/** ComposedModifierKt.materializeModifier as the text field body names it (see UiFunctions). */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static UiModifier materialize(UiComposerImpl composer, Modifier modifier) {
        return UiFunctions.materializeModifier(composer, modifier);
    }
}
