package unnamed

/** Per-host session settings: the Windows scale in percent and clipboard sharing (a ServerSettings). */
class SessionSettings(scale: Int, clipboard: Boolean) : ServerSettings(scale, clipboard)

/** Per-workplace session settings as MainActivity names them. */
typealias ResourceSettings = SessionSettings
