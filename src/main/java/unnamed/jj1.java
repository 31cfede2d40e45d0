package unnamed;

/** A semantics node: its modifier node, whether it merges its children, its layout node and its own semantics. */
public final class jj1 {
    public final b30 node;
    public final boolean mergingEnabled;
    public final yj0 layoutNode;
    public final ej1 config;

    public jj1(b30 node, boolean mergingEnabled, yj0 layoutNode, ej1 config) {
        this.node = node;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
        this.config = config;
    }
}
