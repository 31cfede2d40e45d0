/*
 * Checks that a RunnerContinuation, resumed once, runs a TaskRunner whose run returns at once and
 * passes that value to its completion continuation.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** A task runner's continuation, resumed for a coroutine that awaits the runner's result. */
class RunnerContinuationTest {
    @Test
    fun aResumedRunnerThatEndsAtOnceHandsItsResultToTheAwaitingCoroutine() {
        val runner = object : TaskRunner() {
            override suspend fun run(task: Any?): Any = "done"
        }
        val result = runBlocking {
            withTimeout(5000) {
                // The completion forwards the result to the suspended coroutine; withTimeout makes
                // the test fail rather than hang if the result never arrives.
                suspendCancellableCoroutine<Any?> { awaiting ->
                    val completion = object : ContinuationHandle {
                        override val context get() = awaiting.context
                        override fun resumeWith(result: Result<Any?>) = awaiting.resumeWith(result)
                    }
                    RunnerContinuation(runner, completion).resumeWith(Result.success(Unit))
                }
            }
        }
        assertEquals("done", result)
    }
}
