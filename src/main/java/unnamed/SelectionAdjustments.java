package unnamed;

/** Standard selection adjustments: i keeps the previous selection as it is. */
public final class SelectionAdjustments {
    public static final SelectionAdjustment i = layout -> (Selection) layout.c;

    private SelectionAdjustments() {
    }
}
