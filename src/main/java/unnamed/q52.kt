package unnamed

/** Helpers under the short names the library copies call. */
object q52 {
    /** A copy of the vector. */
    @JvmStatic
    fun l(vector: tb?): tb? = vector?.let { tb(it.values.copyOf()) }
}
