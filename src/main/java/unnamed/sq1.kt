package unnamed


/** Runs animations. */
object sq1 {
    /** Runs the animation from the state, calling the step with each frame; this one ends at its target at once. */
    suspend fun b(state: ob, animation: yr1, startTime: Long, step: (ob) -> Unit) {
        state.g.setValue(animation.c)
        state.i = startTime
        state.j = startTime
        state.k = false
        step(state)
    }
}
