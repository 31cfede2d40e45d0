package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

/** Holds the channel z that a drag's events are sent to, while the drag lasts. */
class DragChannelHolder {
    @JvmField var z: EventChannel? = null
}

/** A channel of events: kotlinx's Channel; w receives the next, suspending until there is one. */
class EventChannel(@JvmField val channel: Channel<Any?>) {
    fun w(cont: BodyContinuation): Any? = (suspend { channel.receive() }).startCoroutineUninterceptedOrReturn(cont.asContinuation())
}
