package unnamed

/** A flag that a callback can set: f. */
class BooleanFlag {
    @JvmField var f: Boolean = false
}
