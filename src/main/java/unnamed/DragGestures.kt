/*
 * Adapts Compose's detectDragGestures to untyped callbacks.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope

/** Gesture detectors as the library copies call them. */
object DragGestures {
    /**
     * Detects drags in the input: [onDragStart] gets the start position, [onDrag] the target, the
     * change and the drag amount of each move, [onDragEnd] the target at the end.
     */
    suspend fun detectDragGestures(
        input: PointerInputScope,
        scope: CoroutineScope,
        target: GestureTarget,
        onDragStart: (Any?) -> Any?,
        onDrag: (Any?, Any?, Any?) -> Any?,
        onDragEnd: (Any?) -> Any?,
    ) {
        // onDragStart receives the start Offset; onDrag receives the target, the
        // PointerInputChange and the Offset amount; onDragEnd receives only the target.
        // Cancellation uses the library default and reaches none of these callbacks. The call
        // keeps suspending while the pointer input stays active.
        input.detectDragGestures(
            onDragStart = { onDragStart(it) },
            onDragEnd = { onDragEnd(target) },
            onDrag = { change, amount -> onDrag(target, change, amount) },
        )
    }
}
