/*
 * A mutable holder that stays null until something stores an element.
 */
package unnamed

/** A reference whose value a body and its callbacks share. */
class SharedRef {
    @JvmField var element: Any? = null
}
