package unnamed

import android.view.View

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ViewStateFlow(
    val view: View,
    val owner: yu1,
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
    suspend fun observe(request: in0): Nothing {
        val initializer = f(request, this, 1.toByte())
        val session = g(this, null, 2.toByte())
        // ss.z never returns, which gives observe its Nothing type.
        ss.z(r00(initializer, pending, session, null))
    }
}
