package unnamed

import java.util.concurrent.CancellationException
import androidx.compose.animation.core.AnimationEndReason

/**
 * Runs [animation] from a copy of [target]'s current state, starting at [startTime]; the result tells
 * whether a bound was reached. [target] is ended when the run finishes or is cancelled.
 */
class BoundedRunBlock(
    private val target: AnimatedValue,
    private val initialVelocity: Any?,
    private val animation: TargetAnimation,
    private val startTime: Long,
    private val block: (Any?) -> Unit
) : suspend () -> AnimationOutcome {
    override suspend fun invoke(): AnimationOutcome {
        // target.endAnimation() runs on normal completion and on cancellation, not on other exceptions.
        try {
            target.internalState.velocityVector = target.typeConverter.convertToVector(initialVelocity) as AnimationComponents
            target.targetValue.setValue(animation.targetValue)
            target.isRunning.setValue(true)
            val current = target.internalState
            val endState = AnimationRunState(current.typeConverter, current.value.getValue(), CopyHelpers.copy(current.velocityVector), current.lastFrameTimeNanos, Long.MIN_VALUE, current.isRunning)
            // Set by the step callback when a bound is hit
            val boundReached = BooleanFlag()
            Animations.animate(endState, animation, startTime, AnimationStepCallback(target, endState, block, boundReached, 0.toByte()))
            // Read after Animations.animate returns, so the flag covers the whole run.
            val result = if (boundReached.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
            target.endAnimation()
            return AnimationOutcome(endState, result)
        } catch (e: CancellationException) {
            target.endAnimation()
            // Rethrown after cleanup so cancellation keeps propagating.
            throw e
        }
    }
}
