package unnamed

import kotlin.coroutines.CoroutineContext

/** A recomposer: a is the context its effects run in, x the flow of the animation duration scale. */
class RecomposerInfo(@JvmField val a: CoroutineContext, @JvmField val x: Any?)
