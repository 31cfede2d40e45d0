/*
 * Immutable bundle of what a semantics node is built from; config is held apart from the layout
 * node's own configuration, so the two can differ.
 */
package unnamed;

/** A semantics node: its modifier node, whether it merges its children, its layout node and its own semantics. */
public final class SemanticsNode {
    public final SemanticsModifierNode node;
    public final boolean mergingEnabled;
    public final SemanticsLayoutNode layoutNode;
    public final SemanticsConfiguration config;

    public SemanticsNode(SemanticsModifierNode node, boolean mergingEnabled, SemanticsLayoutNode layoutNode, SemanticsConfiguration config) {
        this.node = node;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
        this.config = config;
    }
}
