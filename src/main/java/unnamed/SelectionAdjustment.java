/*
 * Maps a SelectionLayout to the Selection that should result from it.
 */
package unnamed;

/** Adjusts a selection while its handles are dragged. */
public interface SelectionAdjustment {
    Selection adjust(SelectionLayout layout);
}
