package unnamed

/** Helpers under the short names the library copies call. */
object q52 {
    /** A copy of the vector. */
    @JvmStatic
    fun l(vector: tb?): tb? = vector?.let { tb(it.values.copyOf()) }

    /** A text composable's body. A stand-in that composes nothing: its plain argument types carry nothing to show. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(host: r90?, root: jv0?, enabled: Boolean, p0: ll1?, p1: fk?, p2: kk?, p3: w31?, composer: sq?, changed: Int) {
    }
}
