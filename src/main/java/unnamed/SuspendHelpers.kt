package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow

/** Suspend helpers under the short names the library copies call. */
object SuspendHelpers {
    /** Runs the block in a child scope of the caller's, which it never leaves normally. */
    suspend fun z(block: suspend CoroutineScope.() -> Nothing): Nothing = coroutineScope(block)

    /** Runs the body in a child scope of the continuation's; the result, or the suspension marker. */
    @Suppress("UNCHECKED_CAST")
    fun z(block: ScopeBody?, cont: BodyContinuation): Any? =
        (suspend { coroutineScope(block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(cont.asContinuation())

    /** The current value of a state flow of floats. */
    fun f(flow: Any?): Float = (flow as StateFlow<*>).value as Float
}
