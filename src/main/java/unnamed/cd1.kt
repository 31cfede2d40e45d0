// The sequence bodies name kotlin's RestrictedSuspendLambda cd1 and write its create and
// invokeSuspend as o and q: extending it and handing on the raw result need internal names, so the
// two checks are suppressed here only.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.Unit

/**
 * A suspend lambda that suspends only through its own scope (a sequence builder): kotlin's
 * RestrictedSuspendLambda, whose create and invokeSuspend the bodies write as o and q.
 */
abstract class cd1(completion: vs?) : RestrictedSuspendLambda(2, completion), vs {
    /** A fresh copy of this body that runs with the value and then resumes the completion. */
    abstract fun o(vs1: vs?, value: Any?): vs

    /** Runs the body on from its label with the result of the last suspension. */
    abstract fun q(result: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        o(vs.of(completion as Continuation<Any?>), value) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? = q(result.value)
}
