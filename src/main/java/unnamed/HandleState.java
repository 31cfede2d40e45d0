/*
 * Ordinals follow declaration order: None 0, Selection 1, Cursor 2.
 */
package unnamed;

/** Which handles a text field shows: none, its selection's or its cursor's. */
public enum HandleState {
    None,
    Selection,
    Cursor
}
