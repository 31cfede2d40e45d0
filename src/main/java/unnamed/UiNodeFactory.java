/*
 * Exposes ComposeUiNode's companion as one static field; nothing is wrapped.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion as the floating menu names it. */
public final class UiNodeFactory {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private UiNodeFactory() {
    }
}
