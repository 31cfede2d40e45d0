package unnamed

/** Markers of flows: R stands for no value yet. */
object jv {
    @JvmField
    val R: Any = Any()
}
