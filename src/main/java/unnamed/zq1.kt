package unnamed

/** The scope pointer input is read in: Compose's PointerInputScope. */
typealias zq1 = androidx.compose.ui.input.pointer.PointerInputScope
