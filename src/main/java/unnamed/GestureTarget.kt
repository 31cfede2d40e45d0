package unnamed

/** The target that a gesture's events are handed to. */
open class GestureTarget
