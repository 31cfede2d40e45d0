/*
 * Runs an animation by jumping straight to its target in a single step.
 */
package unnamed


/** Runs animations. */
object Animations {
    /** Runs the animation from the state, calling the step with each frame; this one ends at its target at once. */
    suspend fun animate(state: AnimationRunState, animation: TargetAnimation, startTime: Long, step: (AnimationRunState) -> Unit) {
        // The value, last frame time and finish time are all set before the one step call, and
        // velocity stays as it was.
        state.value.setValue(animation.targetValue)
        state.lastFrameTimeNanos = startTime
        state.finishedTimeNanos = startTime
        state.isRunning = false
        step(state)
    }
}
