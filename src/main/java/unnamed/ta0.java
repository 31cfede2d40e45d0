package unnamed;

/** A selectable text being selected in: b the offset of its cursor, e its hv1 layout. */
public final class ta0 {
    public final int b;
    public final Object e;

    public ta0(int b, Object e) {
        this.b = b;
        this.e = e;
    }
}
