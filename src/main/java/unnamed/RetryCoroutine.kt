package unnamed

import java.util.concurrent.CancellationException

/**
 * Runs [run] from a copy of [target]'s current state, starting at [startTime]; the result tells
 * whether a bound was reached. [target] is ended when the run finishes or is cancelled.
 */
class BoundedRunBlock(
    private val target: ua,
    private val initialValue: Any?,
    private val run: yr1,
    private val startTime: Long,
    private val block: (Any?) -> Unit
) : suspend () -> lb {
    override suspend fun invoke(): lb {
        // target.c() runs on normal completion and on cancellation, not on other exceptions.
        try {
            target.c.h = target.a.a.h(initialValue) as tb
            target.e.setValue(run.c)
            target.d.setValue(true)
            val current = target.c
            val endState = ob(current.f, current.g.getValue(), q52.l(current.h), current.i, Long.MIN_VALUE, current.k)
            // Set by the step callback when a bound is hit
            val boundReached = vb1()
            sq1.b(endState, run, startTime, ra(target, endState, block, boundReached, 0.toByte()))
            // Read after sq1.b returns, so the flag covers the whole run.
            val result = if (boundReached.f) kb.BoundReached else kb.Finished
            target.c()
            return lb(endState, result)
        } catch (e: CancellationException) {
            target.c()
            // Rethrown after cleanup so cancellation keeps propagating.
            throw e
        }
    }
}
