package unnamed


/** Runs animations. */
object Animations {
    /** Runs the animation from the state, calling the step with each frame; this one ends at its target at once. */
    suspend fun b(state: AnimationRunState, animation: TargetAnimation, startTime: Long, step: (AnimationRunState) -> Unit) {
        state.g.setValue(animation.c)
        state.i = startTime
        state.j = startTime
        state.k = false
        step(state)
    }
}
