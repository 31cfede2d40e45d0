package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/** A flow: kotlinx's Flow; c collects it into a state flow. */
class l50(@JvmField val flow: Flow<Any?>) {
    fun c(target: no1, cont: vs): Any? =
        (suspend { flow.collect { target.h(null, it) } }).startCoroutineUninterceptedOrReturn(cont.asContinuation())
}
