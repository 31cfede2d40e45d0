package unnamed

/** Helpers under the short names the library copies call. */
object CopyHelpers {
    /** A copy of the vector. */
    @JvmStatic
    fun copy(vector: AnimationComponents?): AnimationComponents? = vector?.let { AnimationComponents(it.values.copyOf()) }

    /** A text composable's body. A stand-in that composes nothing: its plain argument types carry nothing to show. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(host: TextHost?, root: TextRoot?, enabled: Boolean, p0: ll1?, p1: fk?, p2: kk?, p3: w31?, composer: UiComposer?, changed: Int) {
    }
}
