package unnamed

/** Per-host session settings: the Windows scale in percent and clipboard sharing (a ServerSettings). */
class SessionSettings(scale: Int, clipboard: Boolean) : ServerSettings(scale, clipboard)
