/*
 * Runs a recomposer's body as a hand-written suspend lambda: invokeBody builds a fresh instance
 * through create and runs one step, and that first step suspends in awaitCancellation until the
 * job is cancelled.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.awaitCancellation

/** The body that runs a recomposer until it is cancelled. */
class RecomposerRunBody(@JvmField val recomposer: RecomposerInfo?, completion: BodyContinuation?) : SuspendLambda(2, completion), CoroutineBody {
    @JvmField var started: Boolean = false

    override fun invokeBody(p1: Any?, p2: Any?): Any? = (create(p2 as BodyContinuation?, p1) as RecomposerRunBody).invokeSuspend(Unit)

    override fun create(completion: BodyContinuation?, value: Any?): BodyContinuation = RecomposerRunBody(recomposer, completion)

    override fun invokeSuspend(result: Any?): Any? {
        KotlinHelpers.throwOnFailure(result)
        // Only the first step starts the wait; a later resumption rethrows its failure above and
        // otherwise completes with Unit.
        if (!started) {
            started = true
            return (suspend { awaitCancellation() }).startCoroutineUninterceptedOrReturn(asContinuation())
        }
        return Unit
    }
}
