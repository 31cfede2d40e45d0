package unnamed

import kotlinx.coroutines.CoroutineScope

/** Suspend block that hands its [zq1] argument, together with the captured values, to [xr1.g]. */
class ForwardingBlock(
    private val scope: CoroutineScope,
    private val target: b91,
    private val firstCallback: (Any?) -> Any?,
    private val threeArgCallback: (Any?, Any?, Any?) -> Any?,
    private val lastCallback: (Any?) -> Any?
) : suspend (zq1) -> Unit {
    override suspend fun invoke(input: zq1) {
        // The input goes first, then the captured values in constructor order.
        xr1.g(input, scope, target, firstCallback, threeArgCallback, lastCallback)
    }
}
