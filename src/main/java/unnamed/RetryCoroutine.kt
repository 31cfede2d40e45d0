package unnamed

import java.util.concurrent.CancellationException
import androidx.compose.animation.core.AnimationEndReason

/**
 * Runs [run] from a copy of [target]'s current state, starting at [startTime]; the result tells
 * whether a bound was reached. [target] is ended when the run finishes or is cancelled.
 */
class BoundedRunBlock(
    private val target: AnimatedValue,
    private val initialValue: Any?,
    private val run: TargetAnimation,
    private val startTime: Long,
    private val block: (Any?) -> Unit
) : suspend () -> AnimationOutcome {
    override suspend fun invoke(): AnimationOutcome {
        // target.c() runs on normal completion and on cancellation, not on other exceptions.
        try {
            target.c.h = target.a.a.h(initialValue) as AnimationComponents
            target.e.setValue(run.c)
            target.d.setValue(true)
            val current = target.c
            val endState = AnimationRunState(current.f, current.g.getValue(), CopyHelpers.l(current.h), current.i, Long.MIN_VALUE, current.k)
            // Set by the step callback when a bound is hit
            val boundReached = BooleanFlag()
            Animations.b(endState, run, startTime, AnimationStepCallback(target, endState, block, boundReached, 0.toByte()))
            // Read after Animations.b returns, so the flag covers the whole run.
            val result = if (boundReached.f) AnimationEndReason.BoundReached else AnimationEndReason.Finished
            target.c()
            return AnimationOutcome(endState, result)
        } catch (e: CancellationException) {
            target.c()
            // Rethrown after cleanup so cancellation keeps propagating.
            throw e
        }
    }
}
