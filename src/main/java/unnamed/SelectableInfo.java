/*
 * Plain holder passed as SelectionLayout.currentInfo; SelectionHelpers reads cursorOffset from it,
 * while layoutResult stays untyped.
 */
package unnamed;

/** A selectable text being selected in: the offset of its cursor and its TextLayoutResult. */
public final class SelectableInfo {
    public final int cursorOffset;
    public final Object layoutResult;

    public SelectableInfo(int cursorOffset, Object layoutResult) {
        this.cursorOffset = cursorOffset;
        this.layoutResult = layoutResult;
    }
}
