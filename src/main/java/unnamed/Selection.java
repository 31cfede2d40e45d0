/*
 * Immutable selection built from two SelectionAnchor ends; copy mimics Kotlin's default-argument
 * copy with a bit mask.
 */
package unnamed;

/** A selection: its start and end, and whether the start handle lies after the end. */
public final class Selection {
    public final SelectionAnchor start;
    public final SelectionAnchor end;
    public final boolean handlesCrossed;

    public Selection(SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /** A copy with the given values; each bit of mask keeps a value of this one instead (1 start, 2 end, 4 crossed). */
    public static Selection copy(Selection selection, SelectionAnchor start, SelectionAnchor end, boolean crossed, int mask) {
        // A set bit keeps the old value and a clear bit takes the argument, so mask 6 keeps end
        // and crossed and uses only the given start.
        return new Selection((mask & 1) != 0 ? selection.start : start, (mask & 2) != 0 ? selection.end : end, (mask & 4) != 0 ? selection.handlesCrossed : crossed);
    }
}
