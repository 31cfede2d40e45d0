package unnamed

/** A reference whose value f a body and its callbacks share. */
class zb1 {
    @JvmField var f: Any? = null
}
