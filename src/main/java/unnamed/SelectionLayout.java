package unnamed;

/**
 * What a selection adjustment works from: b whether the start handle is dragged, c the previous
 * selection (or null), d the dragged selectable's SelectableInfo, and a() how the handles cross.
 */
public final class SelectionLayout {
    public final boolean b;
    public final Object c;
    public final Object d;
    private final CrossStatus crossStatus;

    public SelectionLayout(boolean b, Object c, Object d, CrossStatus crossStatus) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.crossStatus = crossStatus;
    }

    public CrossStatus a() {
        return crossStatus;
    }
}
