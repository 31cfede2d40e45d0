/*
 * Mutable factor that defaults to 1, meaning durations run unscaled.
 */
package unnamed

/** How fast animations run: scaleFactor scales their durations. */
class DurationScale {
    @JvmField var scaleFactor: Float = 1f
}
