package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope

/** Gesture detectors under the short names the library copies call. */
object DragGestures {
    /**
     * Detects drags in the input: [first] gets the start position, [threeArg] the target, the
     * change and the drag amount of each move, [last] the target at the end.
     */
    suspend fun g(
        input: PointerInputScope,
        scope: CoroutineScope,
        target: GestureTarget,
        first: (Any?) -> Any?,
        threeArg: (Any?, Any?, Any?) -> Any?,
        last: (Any?) -> Any?,
    ) {
        input.detectDragGestures(
            onDragStart = { first(it) },
            onDragEnd = { last(target) },
            onDrag = { change, amount -> threeArg(target, change, amount) },
        )
    }
}
