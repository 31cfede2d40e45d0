package unnamed

/** How an animation ended: its last state and why it ended. */
class lb(@JvmField val endState: ob, @JvmField val endReason: kb)
