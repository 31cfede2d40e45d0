@file:Suppress("DEPRECATION")

package unnamed

/** The text input service of a view: Compose's TextInputService. */
typealias yu1 = androidx.compose.ui.text.input.TextInputService
