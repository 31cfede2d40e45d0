package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** ComposedModifierKt.materializeModifier: resolves composed modifiers for a node the code emits. */
public final class UiFunctions {
    private UiFunctions() {
    }

    public static UiModifier materializeModifier(UiComposerImpl composer, Modifier modifier) {
        Modifier real = modifier instanceof UiModifier.Wrapped ? ((UiModifier.Wrapped) modifier).inner : modifier;
        UiModifier result = UiModifier.of(ComposedModifierKt.materializeModifier(composer.real, real));
        composer.sync();
        return result;
    }
}
