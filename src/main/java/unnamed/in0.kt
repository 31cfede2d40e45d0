package unnamed

/** A request to start a text input method: Compose's PlatformTextInputMethodRequest. */
typealias in0 = androidx.compose.ui.platform.PlatformTextInputMethodRequest
