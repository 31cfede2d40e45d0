package unnamed;

/**
 * What a selection adjustment works from: b whether the start handle is dragged, c the previous
 * selection (or null), d the dragged selectable's ta0, and a() how the handles cross.
 */
public final class cm1 {
    public final boolean b;
    public final Object c;
    public final Object d;
    private final qu crossStatus;

    public cm1(boolean b, Object c, Object d, qu crossStatus) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.crossStatus = crossStatus;
    }

    public qu a() {
        return crossStatus;
    }
}
