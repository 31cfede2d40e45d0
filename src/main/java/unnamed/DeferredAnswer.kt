/*
 * Wraps a CompletableDeferred of Boolean behind CompletableAnswer; complete returns true only for
 * the first completion, and later calls return false.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/** An answer that is completed once: kotlinx CompletableDeferred under the names MainActivity calls. */
interface CompletableAnswer {
    fun complete(value: Boolean): Boolean
}

/** The biometry question's pending answer; [attach] ties it to a parent job (none here). */
class DeferredAnswer(active: Boolean) : CompletableAnswer {
    private var deferred = CompletableDeferred<Boolean>()

    fun attach(parent: Job?) {
        // Replaces the deferred, so attach must come before complete and await; an earlier answer
        // or an earlier waiter stays with the old one.
        deferred = CompletableDeferred(parent)
    }

    override fun complete(value: Boolean): Boolean = deferred.complete(value)

    suspend fun await(): Boolean = deferred.await()
}

/** The main screen's two tabs. */
enum class Screen { SERVERS, WORKPLACES }
