package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Suspend helpers under the short names the library copies call. */
object ss {
    /** Runs the block in a child scope of the caller's, which it never leaves normally. */
    suspend fun z(block: suspend CoroutineScope.() -> Nothing): Nothing = coroutineScope(block)
}
