/*
 * Hand-written suspend lambda with two behaviours keyed by kind; invokeBody makes a fresh copy
 * through create, which stores the incoming value as scope, and runs one step of it.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Two coroutine bodies chosen by kind: 0 hands the gesture scope [target] to the callback
 * [argument]; 3 runs the body [argument] in its scope.
 */
class ScopeBody(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val context: Any?,
    @JvmField val sink: Any?,
    completion: BodyContinuation?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), CoroutineBody {
    @JvmField var scope: Any? = null
    @JvmField var started: Boolean = false

    constructor(target: Any?, argument: Any?, context: Any?, completion: BodyContinuation?, kind: Int) :
        this(target, argument, context, null, completion, kind)

    override fun invokeBody(p1: Any?, p2: Any?): Any? = (create(p2 as BodyContinuation?, p1) as ScopeBody).invokeSuspend(Unit)

    override fun create(completion: BodyContinuation?, value: Any?): BodyContinuation =
        ScopeBody(target, argument, context, sink, completion, kind).also { it.scope = value }

    override fun invokeSuspend(result: Any?): Any? {
        KotlinHelpers.throwOnFailure(result)
        // Kind 0 calls the callback synchronously and completes; a null callback does nothing.
        if (kind == 0) {
            (argument as ((Any?) -> Any?)?)?.invoke(target)
        } else if (!started) {
            started = true
            // Runs the inner body in the stored scope with this as its completion, so when it
            // suspends, its result later resumes this body, and the started flag then sends it
            // straight through throwOnFailure to completion.
            val outcome = (argument as CoroutineBody).invokeBody(scope, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        return Unit
    }
}
