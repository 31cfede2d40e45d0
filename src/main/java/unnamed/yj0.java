package unnamed;

/** A node of the layout tree: g its semantics id, v() its semantics or null. */
public final class yj0 {
    public final int g;
    private final ej1 semantics;

    public yj0(int g, ej1 semantics) {
        this.g = g;
        this.semantics = semantics;
    }

    public ej1 v() {
        return semantics;
    }
}
