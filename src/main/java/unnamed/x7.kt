package unnamed

/**
 * Two coroutine bodies chosen by kind: 0 hands the gesture scope [target] to the callback
 * [argument]; 3 runs the body [argument] in its scope.
 */
class x7(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val context: Any?,
    @JvmField val sink: Any?,
    completion: vs?,
    @JvmField val kind: Int,
) : tq1(2, completion), ga0 {
    @JvmField var scope: Any? = null
    @JvmField var started: Boolean = false

    constructor(target: Any?, argument: Any?, context: Any?, completion: vs?, kind: Int) :
        this(target, argument, context, null, completion, kind)

    override fun g(p1: Any?, p2: Any?): Any? = (o(p2 as vs?, p1) as x7).q(qz1.a)

    override fun o(vs1: vs?, value: Any?): vs =
        x7(target, argument, context, sink, vs1, kind).also { it.scope = value }

    override fun q(result: Any?): Any? {
        xt.J(result)
        if (kind == 0) {
            (argument as ca0?)?.h(target)
        } else if (!started) {
            started = true
            val outcome = (argument as ga0).g(scope, this)
            if (outcome === iu.COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        return qz1.a
    }
}
