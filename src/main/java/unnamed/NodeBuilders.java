/*
 * Supplies what hand-written composables need to emit a layout node: the factory is fetched once
 * from ComposeUiNode and shared, and materialize resolves a modifier through UiFunctions.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/** The layout node factory that hand-written composables hand to createNode. */
public final class NodeBuilders {
    /**
     * Read once at class initialisation; every caller shares the same factory function.
     */
    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();

    private NodeBuilders() {
    }

    /** The modifier with its composed parts resolved for a layout node (materializeModifier). */
    public static Modifier materialize(UiComposerImpl composer, Modifier modifier) {
        return UiFunctions.materializeModifier(composer, modifier);
    }
}
