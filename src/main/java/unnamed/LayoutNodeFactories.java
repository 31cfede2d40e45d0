/*
 * Exposes LayoutTreeNode.factory under a second name; both fields hold the same factory instance.
 */
package unnamed;

/** The layout node factory (ComposeUiNode.Constructor) as the text field body names it. */
public final class LayoutNodeFactories {
    public static final NodeFactory CONSTRUCTOR = LayoutTreeNode.factory;

    private LayoutNodeFactories() {
    }
}
