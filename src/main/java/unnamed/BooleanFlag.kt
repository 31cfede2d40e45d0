/*
 * A mutable boolean holder that starts false and that callbacks can set.
 */
package unnamed

/** A flag that a callback can set. */
class BooleanFlag {
    @JvmField var element: Boolean = false
}
