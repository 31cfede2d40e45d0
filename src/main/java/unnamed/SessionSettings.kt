package unnamed

/** Per-host session settings: the Windows scale in percent and clipboard sharing. */
data class SessionSettings(@JvmField val scale: Int, @JvmField val clipboard: Boolean)
