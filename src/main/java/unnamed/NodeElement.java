package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

/** A modifier element that creates and updates one UiNode: Compose's ModifierNodeElement. */
public abstract class NodeElement extends ModifierNodeElement<UiNode> {
}
