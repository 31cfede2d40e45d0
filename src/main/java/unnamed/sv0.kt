package unnamed

/** How fast animations run: g scales their durations. */
class sv0 {
    @JvmField var g: Float = 1f
}
