package unnamed

import androidx.compose.animation.core.AnimationEndReason

/** How an animation ended: its last state and why it ended. */
class AnimationOutcome(@JvmField val endState: AnimationRunState, @JvmField val endReason: AnimationEndReason)
