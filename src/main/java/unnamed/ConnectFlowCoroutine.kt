package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope

/** Suspend block that hands its [PointerInputScope] argument, together with the captured values, to [DragGestures.detectDragGestures]. */
class ForwardingBlock(
    private val scope: CoroutineScope,
    private val target: GestureTarget,
    private val onDragStart: (Any?) -> Any?,
    private val onDrag: (Any?, Any?, Any?) -> Any?,
    private val onDragEnd: (Any?) -> Any?
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(input: PointerInputScope) {
        // The input goes first, then the captured values in constructor order.
        DragGestures.detectDragGestures(input, scope, target, onDragStart, onDrag, onDragEnd)
    }
}
