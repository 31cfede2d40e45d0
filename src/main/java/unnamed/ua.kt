package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A value that animates: converter a, its state c, whether it runs d and the value it runs to e.
 * c() ends the run, d() is the velocity.
 */
class ua(@JvmField val a: VectorConverter, initialValue: Any?) {
    @JvmField val c = ob(a, initialValue, null, Long.MIN_VALUE, Long.MIN_VALUE, false)
    @JvmField val d = tx0(false)
    @JvmField val e = tx0(initialValue)

    fun c() {
        c.j = Long.MIN_VALUE
        c.k = false
        d.setValue(false)
    }

    fun d(): Any? = a.b.h(c.h)

    companion object {
        /** Animates the value to the target (the spec's timing is not kept); the result, or the suspension marker. */
        @JvmStatic
        fun a(animatable: ua, target: Any?, spec: nb?, initialVelocity: Any?, cont: vs, mask: Int): Any? {
            val run = BoundedRunBlock(animatable, initialVelocity, yr1(target), Long.MIN_VALUE) {}
            return (run as suspend () -> lb).startCoroutineUninterceptedOrReturn(cont.asContinuation())
        }
    }
}
