/*
 * Pairs a nullable channel holder with a wrapper that drives Channel.receive from an explicit
 * continuation.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

/** Holds the channel that a drag's events are sent to, while the drag lasts. */
class DragChannelHolder {
    @JvmField var channel: EventChannel? = null
}

/** A channel of events: kotlinx's Channel; receive receives the next, suspending until there is one. */
class EventChannel(@JvmField val channel: Channel<Any?>) {
    /**
     * Returns a buffered value at once, otherwise COROUTINE_SUSPENDED and resumes cont later; a
     * closed channel throws ClosedReceiveChannelException.
     */
    fun receive(cont: BodyContinuation): Any? = (suspend { channel.receive() }).startCoroutineUninterceptedOrReturn(cont.asContinuation())
}
