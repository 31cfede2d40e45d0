package unnamed

/**
 * A value that animates: converter a, its state c, whether it runs d and the value it runs to e.
 * c() ends the run.
 */
class ua(@JvmField val a: VectorConverter, initialValue: Any?) {
    @JvmField val c = ob(a, initialValue, null, Long.MIN_VALUE, Long.MIN_VALUE, false)
    @JvmField val d = tx0(false)
    @JvmField val e = tx0(initialValue)

    fun c() {
        c.j = Long.MIN_VALUE
        c.k = false
        d.setValue(false)
    }
}
