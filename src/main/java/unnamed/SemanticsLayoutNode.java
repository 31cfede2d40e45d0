package unnamed;

/** A node of the layout tree: g its semantics id, v() its semantics or null. */
public final class SemanticsLayoutNode {
    public final int g;
    private final SemanticsConfiguration semantics;

    public SemanticsLayoutNode(int g, SemanticsConfiguration semantics) {
        this.g = g;
        this.semantics = semantics;
    }

    public SemanticsConfiguration v() {
        return semantics;
    }
}
