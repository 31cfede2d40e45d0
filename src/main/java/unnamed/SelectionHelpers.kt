package unnamed

/** Selection helpers of the library copies. */
object SelectionHelpers {
    /** The selection the adjustment makes of the layout. */
    @JvmStatic
    fun adjust(layout: SelectionLayout, adjustment: SelectionAdjustment): Selection = adjustment.adjust(layout)

    /** The dragged anchor, moved to the cursor of the selectable. */
    @JvmStatic
    fun anchorAtCursor(layout: SelectionLayout, info: SelectableInfo, anchor: SelectionAnchor): SelectionAnchor = withOffset(anchor, info, info.cursorOffset)

    /** The anchor moved to another offset of the same selectable. */
    @JvmStatic
    fun withOffset(anchor: SelectionAnchor, info: SelectableInfo, offset: Int): SelectionAnchor = SelectionAnchor(anchor.direction, offset, anchor.selectableId)
}
