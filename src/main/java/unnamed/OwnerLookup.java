/*
 * Returns a layout node's owner or throws IllegalStateException when the node is detached, so
 * callers never receive a null owner.
 */
package unnamed;

/** Finds the owner of a layout node. */
public final class OwnerLookup {
    private OwnerLookup() {
    }

    /** The node's owner; a node not attached to one throws. */
    public static NodeOwner requireOwner(LayoutTreeNode node) {
        NodeOwner owner = node.owner;
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
