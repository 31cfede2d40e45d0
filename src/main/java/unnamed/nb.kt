package unnamed

/** How an animation runs: Compose's AnimationSpec. */
typealias nb = androidx.compose.animation.core.AnimationSpec<*>
