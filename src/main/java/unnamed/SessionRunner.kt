/*
 * Hands each new session on from the last: the previous job is swapped out atomically and awaited
 * before the new body starts.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * Runs one session in its scope: makes its value, cancels the session before it (whose job
 * [pending] holds) and then runs the session's body with the value.
 */
class SessionRunner(
    private val initializer: SessionValueFactory,
    private val pending: AtomicReference<Any?>,
    private val session: SessionBody,
    completion: BodyContinuation?,
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        // The value is made while the old session is still running, before it is cancelled.
        val value = initializer(scope)
        (pending.getAndSet(scope.coroutineContext[Job]) as Job?)?.cancelAndJoin()
        // getAndSet lets each runner cancel exactly one predecessor; the first runner finds null
        // in pending and skips the wait.
        session(value)
    }
}
