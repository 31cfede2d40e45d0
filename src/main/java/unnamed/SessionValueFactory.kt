/*
 * Carries a text input request to where a session's value is made; all three fields are fixed once
 * built.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.PlatformTextInputMethodRequest

/** Makes the value of a text input session in its scope; kind 1 makes it the request itself. */
class SessionValueFactory(
    @JvmField val request: PlatformTextInputMethodRequest?,
    @JvmField val owner: ViewStateFlow?,
    @JvmField val kind: Byte,
) : (CoroutineScope) -> Any? {
    /**
     * Ignores the scope and returns the stored request, or null if none was given.
     */
    override fun invoke(scope: CoroutineScope): Any? = request
}
