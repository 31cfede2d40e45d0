package unnamed

/** An animation towards the value c. */
class yr1(@JvmField val c: Any?)
