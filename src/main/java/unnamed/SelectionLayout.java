/*
 * Input record for a SelectionAdjustment; previousSelection and currentInfo are untyped, so
 * readers cast them, as SelectionAdjustments.PREVIOUS does with previousSelection.
 */
package unnamed;

/**
 * What a selection adjustment works from: whether the start handle is dragged, the previous
 * selection (or null), the dragged selectable's SelectableInfo, and how the handles cross.
 */
public final class SelectionLayout {
    public final boolean isStartHandle;
    public final Object previousSelection;
    public final Object currentInfo;
    private final CrossStatus crossStatus;

    public SelectionLayout(boolean isStartHandle, Object previousSelection, Object currentInfo, CrossStatus crossStatus) {
        this.isStartHandle = isStartHandle;
        this.previousSelection = previousSelection;
        this.currentInfo = currentInfo;
        this.crossStatus = crossStatus;
    }

    /**
     * The only way to read the private cross status.
     */
    public CrossStatus crossStatus() {
        return crossStatus;
    }
}
