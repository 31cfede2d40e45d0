package unnamed

/** Why an animation ended: Compose's AnimationEndReason (BoundReached, Finished). */
typealias kb = androidx.compose.animation.core.AnimationEndReason
