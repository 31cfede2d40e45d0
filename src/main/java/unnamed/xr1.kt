package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import kotlinx.coroutines.CoroutineScope

/** Gesture detectors under the short names the library copies call. */
object xr1 {
    /**
     * Detects drags in the input: [first] gets the start position, [threeArg] the target, the
     * change and the drag amount of each move, [last] the target at the end.
     */
    suspend fun g(
        input: zq1,
        scope: CoroutineScope,
        target: b91,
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
