package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.awaitCancellation

/** The body that runs a recomposer until it is cancelled. */
class kb1(@JvmField val recomposer: lb1?, completion: vs?) : tq1(2, completion), ga0 {
    @JvmField var started: Boolean = false

    override fun g(p1: Any?, p2: Any?): Any? = (o(p2 as vs?, p1) as kb1).q(qz1.a)

    override fun o(vs1: vs?, value: Any?): vs = kb1(recomposer, vs1)

    override fun q(result: Any?): Any? {
        xt.J(result)
        if (!started) {
            started = true
            return (suspend { awaitCancellation() }).startCoroutineUninterceptedOrReturn(asContinuation())
        }
        return qz1.a
    }
}
