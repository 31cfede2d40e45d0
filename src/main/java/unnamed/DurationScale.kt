package unnamed

/** How fast animations run: g scales their durations. */
class DurationScale {
    @JvmField var g: Float = 1f
}
