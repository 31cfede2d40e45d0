package unnamed

/** A text composable body of the library copies. */
object TextComposableBodies {
    /** A text composable's body. A stand-in that composes nothing: its plain argument types carry nothing to show. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun m(enabled: Boolean, host: TextHost?, root: TextRoot?, p0: va1?, p1: g4?, content: Function3<*, *, *, *>?, p3: wp?, composer: UiComposer?, changed: Int) {
    }
}
