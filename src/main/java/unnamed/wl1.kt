package unnamed

/** What a shared flow's sharing is told to do: kotlinx's SharingCommand. */
typealias wl1 = kotlinx.coroutines.flow.SharingCommand
