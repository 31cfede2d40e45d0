package unnamed

/** Markers of flows: R stands for no value yet. */
object FlowMarkers {
    @JvmField
    val R: Any = Any()
}
