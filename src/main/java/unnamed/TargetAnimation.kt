package unnamed

/** An animation towards the value c. */
class TargetAnimation(@JvmField val c: Any?)
