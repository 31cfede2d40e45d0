package unnamed

import android.view.View

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.text.input.TextInputService

class ViewStateFlow(
    val view: View,
    val owner: TextInputService,
    private val scope: CoroutineScope
) : CoroutineScope {
    /** Shared with the session block started by [observe]. */
    private val pending = AtomicReference<Any?>(null)

    /**
     * Same context as the given scope, so cancelling that scope cancels this one.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /** Starts a session for [request] in a child scope; never returns normally. */
    suspend fun observe(request: PlatformTextInputMethodRequest): Nothing {
        val initializer = SessionValueFactory(request, this, 1.toByte())
        val session = SessionBody(this, null, 2.toByte())
        // The session never returns, which gives observe its Nothing type.
        coroutineScope(SessionRunner(initializer, pending, session, null))
    }
}
