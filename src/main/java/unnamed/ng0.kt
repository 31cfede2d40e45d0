package unnamed

/** A rectangle in whole pixels: Compose's IntRect. */
typealias ng0 = androidx.compose.ui.unit.IntRect
