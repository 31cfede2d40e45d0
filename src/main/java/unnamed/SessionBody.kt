/*
 * Never returns: it waits until its coroutine is cancelled and then ends with a
 * CancellationException.
 */
package unnamed

import kotlinx.coroutines.awaitCancellation

/** The body of a text input session (kind 2): keeps the session open until it is cancelled. */
class SessionBody(
    @JvmField val owner: ViewStateFlow?,
    completion: BodyContinuation?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Nothing {
    override suspend fun invoke(session: Any?): Nothing = awaitCancellation()
}
