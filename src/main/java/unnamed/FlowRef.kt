/*
 * Collects the flow under an explicit continuation, passing each value to target.updateState with
 * null first. Returns COROUTINE_SUSPENDED, or the result when collection finishes without
 * suspending.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/** A flow: kotlinx's Flow; collect collects it into a state flow. */
class FlowRef(@JvmField val flow: Flow<Any?>) {
    fun collect(target: StateFlowRef, cont: BodyContinuation): Any? =
        (suspend { flow.collect { target.updateState(null, it) } }).startCoroutineUninterceptedOrReturn(cont.asContinuation())
}
