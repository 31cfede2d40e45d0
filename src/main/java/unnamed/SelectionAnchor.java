/*
 * Value type for one selection end, compared by direction, offset and selectable id together, so
 * separate objects with equal fields match.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

/** One end of a selection: a text direction at an offset in the selectable with an id. */
public final class SelectionAnchor {
    public final ResolvedTextDirection direction;
    public final int offset;
    public final long selectableId;

    public SelectionAnchor(ResolvedTextDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SelectionAnchor)) {
            return false;
        }
        SelectionAnchor anchor = (SelectionAnchor) other;
        return direction == anchor.direction && offset == anchor.offset && selectableId == anchor.selectableId;
    }

    @Override
    public int hashCode() {
        // Combines all three compared fields, so equal anchors always hash alike; the enum's hash
        // is identity-based, so the numbers differ between runs.
        return (direction.hashCode() * 31 + offset) * 31 + Long.hashCode(selectableId);
    }
}
