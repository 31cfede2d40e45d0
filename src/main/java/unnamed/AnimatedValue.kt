package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.animation.core.AnimationSpec

/**
 * A value that animates: converter a, its state c, whether it runs d and the value it runs to e.
 * c() ends the run, d() is the velocity.
 */
class AnimatedValue(@JvmField val a: VectorConverter, initialValue: Any?) {
    @JvmField val c = AnimationRunState(a, initialValue, null, Long.MIN_VALUE, Long.MIN_VALUE, false)
    @JvmField val d = ObservableValue(false)
    @JvmField val e = ObservableValue(initialValue)

    fun c() {
        c.j = Long.MIN_VALUE
        c.k = false
        d.setValue(false)
    }

    fun d(): Any? = a.b.h(c.h)

    companion object {
        /** Animates the value to the target (the spec's timing is not kept); the result, or the suspension marker. */
        @JvmStatic
        fun a(animatable: AnimatedValue, target: Any?, spec: AnimationSpec<*>?, initialVelocity: Any?, cont: BodyContinuation, mask: Int): Any? {
            val run = BoundedRunBlock(animatable, initialVelocity, TargetAnimation(target), Long.MIN_VALUE) {}
            return (run as suspend () -> AnimationOutcome).startCoroutineUninterceptedOrReturn(cont.asContinuation())
        }
    }
}
