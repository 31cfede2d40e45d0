/*
 * NO_VALUE is a fresh private object, so an identity check against it never matches real data.
 */
package unnamed

/** Markers of flows: NO_VALUE stands for no value yet. */
object FlowMarkers {
    @JvmField
    val NO_VALUE: Any = Any()
}
