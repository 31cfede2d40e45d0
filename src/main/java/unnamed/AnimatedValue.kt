/*
 * Holds an animated value with its run state and observable flags, and starts a run toward a
 * target as a coroutine. animateTo builds a BoundedRunBlock for the target and starts it on the
 * caller's continuation, so the result is either the finished outcome or the suspension marker.
 * endAnimation() then clears the run state.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.animation.core.AnimationSpec

/**
 * A value that animates: its converter, its state, whether it runs and the value it runs to.
 * endAnimation() ends the run, velocity() is the velocity.
 */
class AnimatedValue(@JvmField val typeConverter: VectorConverter, initialValue: Any?) {
    /**
     * Starts with no velocity, with both the frame time and the finish time at Long.MIN_VALUE, and
     * not running.
     */
    @JvmField val internalState = AnimationRunState(typeConverter, initialValue, null, Long.MIN_VALUE, Long.MIN_VALUE, false)
    @JvmField val isRunning = ObservableValue(false)
    @JvmField val targetValue = ObservableValue(initialValue)

    fun endAnimation() {
        // Both running flags are cleared together so the run state and the observable flag agree.
        internalState.finishedTimeNanos = Long.MIN_VALUE
        internalState.isRunning = false
        isRunning.setValue(false)
    }

    fun velocity(): Any? = typeConverter.convertFromVector(internalState.velocityVector)

    companion object {
        /** Animates the value to the target (the spec's timing is not kept); the result, or the suspension marker. */
        @JvmStatic
        fun animateTo(animatable: AnimatedValue, target: Any?, spec: AnimationSpec<*>?, initialVelocity: Any?, cont: BodyContinuation, mask: Int): Any? {
            val run = BoundedRunBlock(animatable, initialVelocity, TargetAnimation(target), Long.MIN_VALUE) {}
            // Starting without interception runs the block at once on the calling thread until it
            // first suspends.
            return (run as suspend () -> AnimationOutcome).startCoroutineUninterceptedOrReturn(cont.asContinuation())
        }
    }
}
