package unnamed;

/** Standard selection adjustments: PREVIOUS keeps the previous selection as it is. */
public final class SelectionAdjustments {
    /**
     * The cast passes a null previous selection through as null; any non-Selection value throws
     * ClassCastException.
     */
    public static final SelectionAdjustment PREVIOUS = layout -> (Selection) layout.previousSelection;

    private SelectionAdjustments() {
    }
}
