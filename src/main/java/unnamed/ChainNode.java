/*
 * Links the nodes of a modifier chain through child, with kind masks for a node and for the nodes
 * after it.
 */
package unnamed;

/** A node of a layout node's modifier chain: its kinds, the kinds of the nodes after it, and the next node. */
public class ChainNode {
    /**
     * Starts out as a reference to this instance itself.
     */
    public ChainNode node = this;
    public ChainNode child;
    public int kinds;
    public int childKinds;
    public boolean attached;
    public boolean awaitingInvalidation;

    /** Called when the layout direction of the node's layout node changed. */
    public void onLayoutDirectionChanged() {
    }
}
