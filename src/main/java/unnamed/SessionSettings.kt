package unnamed

/** Per-host session settings: the Windows scale in percent and clipboard sharing. */
data class SessionSettings(@JvmField val scale: Int, @JvmField val clipboard: Boolean)

/** Per-workplace session settings as MainActivity names them. */
typealias ResourceSettings = SessionSettings
