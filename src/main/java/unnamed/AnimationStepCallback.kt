/*
 * Mirrors each animation frame into the animated value, then notifies an optional block.
 */
package unnamed


/**
 * The step callback of an animation run (kind 0): copies each frame's value into the animated
 * value's state and calls the block with it. boundReached is set where a bound stops the run.
 */
class AnimationStepCallback(
    @JvmField val target: AnimatedValue,
    @JvmField val endState: AnimationRunState,
    @JvmField val block: ((Any?) -> Unit)?,
    @JvmField val boundReached: BooleanFlag,
    @JvmField val kind: Byte,
) : (AnimationRunState) -> Unit {
    override fun invoke(frame: AnimationRunState) {
        target.internalState.value.setValue(frame.value.getValue())
        // The block receives the AnimatedValue itself, not the raw frame value. A null block is
        // skipped.
        block?.invoke(target)
    }
}
