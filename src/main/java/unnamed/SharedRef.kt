package unnamed

/** A reference whose value f a body and its callbacks share. */
class SharedRef {
    @JvmField var f: Any? = null
}
