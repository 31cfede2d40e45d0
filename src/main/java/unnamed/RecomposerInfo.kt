package unnamed

import kotlin.coroutines.CoroutineContext

/** A recomposer: the context its effects run in and the flow of the animation duration scale. */
class RecomposerInfo(@JvmField val effectCoroutineContext: CoroutineContext, @JvmField val durationScaleFlow: Any?)
