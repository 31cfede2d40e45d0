/*
 * Pairs a layout node with its insertion order; both fields are mutable and start as null and 0.
 */
package unnamed;

/** A layout node with its place in the order it was added. */
public class NodeEntry {
    public LayoutTreeNode layoutNode;
    public int order;
}
