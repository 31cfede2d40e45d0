package unnamed

/**
 * The state of an animation: converter f, value g, velocity h, the time of its last frame i, of its
 * end j (Long.MIN_VALUE while it runs) and whether it runs k.
 */
class AnimationRunState(
    @JvmField val f: VectorConverter,
    value: Any?,
    @JvmField var h: AnimationComponents?,
    @JvmField var i: Long,
    @JvmField var j: Long,
    @JvmField var k: Boolean,
) {
    @JvmField val g = ObservableValue(value)
}
