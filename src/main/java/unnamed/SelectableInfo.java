package unnamed;

/** A selectable text being selected in: b the offset of its cursor, e its TextLayoutResult layout. */
public final class SelectableInfo {
    public final int b;
    public final Object e;

    public SelectableInfo(int b, Object e) {
        this.b = b;
        this.e = e;
    }
}
