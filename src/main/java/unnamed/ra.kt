package unnamed


/**
 * The step callback of an animation run (kind 0): copies each frame's value into the animated
 * value's state and calls the block with it. boundReached is set where a bound stops the run.
 */
class ra(
    @JvmField val target: ua,
    @JvmField val endState: ob,
    @JvmField val block: ((Any?) -> Unit)?,
    @JvmField val boundReached: vb1,
    @JvmField val kind: Byte,
) : (ob) -> Unit {
    override fun invoke(frame: ob) {
        target.c.g.setValue(frame.g.getValue())
        block?.invoke(target)
    }
}
