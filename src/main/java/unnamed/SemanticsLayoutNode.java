/*
 * Pairs a layout node's semantics id with its configuration, which callers must check for null
 * before reading props.
 */
package unnamed;

/** A node of the layout tree: its semantics id and its semantics configuration or null. */
public final class SemanticsLayoutNode {
    public final int semanticsId;
    private final SemanticsConfiguration semantics;

    public SemanticsLayoutNode(int semanticsId, SemanticsConfiguration semantics) {
        this.semanticsId = semanticsId;
        this.semantics = semantics;
    }

    /**
     * Returns the stored configuration as is, null included.
     */
    public SemanticsConfiguration getSemanticsConfiguration() {
        return semantics;
    }
}
