package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope

/** Suspend block that hands its [PointerInputScope] argument, together with the captured values, to [DragGestures.detectDragGestures]. */
class ForwardingBlock(
    private val scope: CoroutineScope,
    private val target: GestureTarget,
    private val firstCallback: (Any?) -> Any?,
    private val threeArgCallback: (Any?, Any?, Any?) -> Any?,
    private val lastCallback: (Any?) -> Any?
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(input: PointerInputScope) {
        // The input goes first, then the captured values in constructor order.
        DragGestures.detectDragGestures(input, scope, target, firstCallback, threeArgCallback, lastCallback)
    }
}
