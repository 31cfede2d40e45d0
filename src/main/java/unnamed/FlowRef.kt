package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/** A flow: kotlinx's Flow; c collects it into a state flow. */
class FlowRef(@JvmField val flow: Flow<Any?>) {
    fun c(target: StateFlowRef, cont: BodyContinuation): Any? =
        (suspend { flow.collect { target.h(null, it) } }).startCoroutineUninterceptedOrReturn(cont.asContinuation())
}
