package unnamed

/** An animation towards a target value. */
class TargetAnimation(@JvmField val targetValue: Any?)
