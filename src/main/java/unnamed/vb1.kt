package unnamed

/** A flag that a callback can set: f. */
class vb1 {
    @JvmField var f: Boolean = false
}
