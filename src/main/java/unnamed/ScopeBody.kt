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

    override fun g(p1: Any?, p2: Any?): Any? = (o(p2 as BodyContinuation?, p1) as ScopeBody).q(Unit)

    override fun o(vs1: BodyContinuation?, value: Any?): BodyContinuation =
        ScopeBody(target, argument, context, sink, vs1, kind).also { it.scope = value }

    override fun q(result: Any?): Any? {
        KotlinHelpers.throwOnFailure(result)
        if (kind == 0) {
            (argument as OneArgFunction?)?.h(target)
        } else if (!started) {
            started = true
            val outcome = (argument as CoroutineBody).g(scope, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        return Unit
    }
}
