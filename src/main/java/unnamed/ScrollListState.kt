/*
 * Adapts Compose's LazyListState to the app's own scroll types: the position holders read the
 * state on every access, while getLayoutInfo builds a fresh snapshot on each call.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState

/** The scroll state of a list: holds Compose's LazyListState. */
class ScrollListState(@JvmField val state: LazyListState) {
    /** The first visible item's index and its scroll offset, as IntStateHolders. */
    @JvmField val scrollPosition = ScrollPosition(
        object : IntStateHolder {
            // A getter, not a stored value, so each read sees the current index and offset.
            override val intValue get() = state.firstVisibleItemIndex
        },
        object : IntStateHolder {
            override val intValue get() = state.firstVisibleItemScrollOffset
        },
    )

    /** Whether the list is being scrolled. */
    fun isActive(): Boolean = state.isScrollInProgress

    fun getLayoutInfo(): ListLayoutInfo {
        val info = state.layoutInfo
        val size = info.viewportSize
        return ListLayoutInfo(
            if (info.orientation == Orientation.Vertical) ScrollAxis.Vertical else ScrollAxis.Horizontal,
            (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL),
            info.beforeContentPadding,
            info.afterContentPadding,
        )
    }
}

/** Where a list is scrolled to: the state of the first visible item's index and of its offset. */
class ScrollPosition(@JvmField val indexState: Any, @JvmField val offsetState: Any)

/** A list's layout: its scroll axis, its viewport size (width and height packed) and its content paddings. */
class ListLayoutInfo(
    @JvmField val orientation: ScrollAxis,
    private val viewportSize: Long,
    @JvmField val beforePadding: Int,
    @JvmField val afterPadding: Int,
) {
    /**
     * Unpack with shr 32 for the width and toInt for the height.
     */
    fun getViewportSize(): Long = viewportSize
}

/** Holds a list's scroll state. */
class ScrollHolder(@JvmField val listState: ScrollListState)

/** Something whose list scrolls: scrollHolder holds its state. */
class ListScrollOwner(@JvmField val scrollHolder: ScrollHolder)
