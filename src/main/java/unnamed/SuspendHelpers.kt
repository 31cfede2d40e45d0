package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** Suspend helpers the library copies call. */
object SuspendHelpers {
    /** Runs the body in a child scope of the continuation's; the result, or the suspension marker. */
    @Suppress("UNCHECKED_CAST")
    fun coroutineScope(block: ScopeBody?, cont: BodyContinuation): Any? =
        (suspend { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(cont.asContinuation())

    /** The current value of a state flow of floats. */
    fun floatValue(flow: Any?): Float = (flow as StateFlow<*>).value as Float
}
