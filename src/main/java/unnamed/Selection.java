package unnamed;

/** A selection: its start a and end b, and c whether the start handle lies after the end. */
public final class Selection {
    public final SelectionAnchor a;
    public final SelectionAnchor b;
    public final boolean c;

    public Selection(SelectionAnchor a, SelectionAnchor b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** A copy with the given values; each bit of mask keeps a value of this one instead (1 start, 2 end, 4 crossed). */
    public static Selection a(Selection selection, SelectionAnchor start, SelectionAnchor end, boolean crossed, int mask) {
        return new Selection((mask & 1) != 0 ? selection.a : start, (mask & 2) != 0 ? selection.b : end, (mask & 4) != 0 ? selection.c : crossed);
    }
}
