package unnamed

import android.content.Intent
import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer
import ru.raldara.vdi.MainActivity
import ru.raldara.vdi.SessionActivity

/**
 * Holds several unrelated coroutine bodies chosen by kind. Target, argument, context and sink mean
 * something different for each kind, and kind 3 also reuses target and argument to keep state
 * across a suspension.
 */
class ConnectSessionCoroutine(
    @JvmField var target: Any?,
    @JvmField var argument: Any?,
    @JvmField val context: Any?,
    @JvmField val sink: Any?,
    completion: vs?,
    @JvmField val kind: Byte,
) : tq1(2, completion), ga0 {
    /**
     * Set just before the first suspending call. When it is true, q takes result as that call's
     * outcome instead of starting over.
     */
    @JvmField var started: Boolean = false

    constructor(argument: Any?, context: Any?, sink: Any?, completion: vs?, kind: Byte) :
        this(null, argument, context, sink, completion, kind)

    constructor(context: zb1?, sink: hh1?, completion: vs?) :
        this(null, null, context, sink, completion, 3)

    override fun g(p1: Any?, p2: Any?): Any? {
        val unit = qz1.a
        val completion = p2 as vs?
        return when (kind.toInt()) {
            0 -> {
                (o(completion, p1 as s8?) as ConnectSessionCoroutine).q(unit)
                iu.COROUTINE_SUSPENDED
            }
            3 -> (o(completion, p1 as ca0?) as ConnectSessionCoroutine).q(unit)
            4 -> (o(completion, p1 as wl1?) as ConnectSessionCoroutine).q(unit)
            else -> (o(completion, p1 as hu?) as ConnectSessionCoroutine).q(unit)
        }
    }

    /**
     * Kinds 0, 3 and 4 take the invoking value as target. The other kinds copy target from this
     * instance.
     */
    override fun o(vs1: vs?, value: Any?): vs {
        return when (kind.toInt()) {
            0 -> ConnectSessionCoroutine(argument as ca0?, context as z7?, sink as cn0?, vs1, 0)
                .also { it.target = value }
            1 -> ConnectSessionCoroutine(target, argument as ua?, context as tx0?, sink as tx0?, vs1, 1)
            2 -> ConnectSessionCoroutine(
                target as gq?,
                argument as ScrollCaptureSession?,
                context as Rect?,
                sink as Consumer<*>?,
                vs1,
                2,
            )
            3 -> ConnectSessionCoroutine(context as zb1?, sink as hh1?, vs1)
                .also { it.target = value }
            4 -> ConnectSessionCoroutine(argument as l50?, context as no1?, sink as Float?, vs1, 4)
                .also { it.target = value }
            5 -> ConnectSessionCoroutine(
                target as MainActivity?,
                argument as ConnectionTarget?,
                context as ApiClient?,
                sink as SessionSettings?,
                vs1,
                5,
            )
            else -> ConnectSessionCoroutine(target as zb1?, argument as lb1?, context as vn0?, sink as b52?, vs1, 6)
        }
    }

    override fun q(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val suspended = iu.COROUTINE_SUSPENDED
                if (started) {
                    xt.J(result)
                } else {
                    xt.J(result)
                    val scope = target as s8?
                    val block = x7(scope, argument as ca0?, context as z7?, sink as cn0?, null, 0)
                    started = true
                    if (ss.z(block, this) == suspended) {
                        return suspended
                    }
                }
                ne.e()
                return null
            }
            1 -> {
                val animatable = argument as ua
                val suspended = iu.COROUTINE_SUSPENDED
                if (started) {
                    xt.J(result)
                } else {
                    xt.J(result)
                    // When the value already equals the target, no animation runs and the listener
                    // is not called.
                    if (eh0.j(target, animatable.e.value)) {
                        return qz1.a
                    }
                    val specState: ko1 = context as tx0
                    val spec = specState.value as nb
                    started = true
                    if (ua.a(animatable, target, spec, null, this, 12) == suspended) {
                        return suspended
                    }
                }
                val listenerState: ko1 = sink as tx0
                // The listener is read from its state only after the animation, so whichever
                // listener is current then is the one notified.
                val listener = listenerState.value as ca0?
                listener?.h(animatable.d())
                return qz1.a
            }
            2 -> {
                val suspended = iu.COROUTINE_SUSPENDED
                val captured: Any?
                if (started) {
                    xt.J(result)
                    // On resume the callback's result arrives here, so both paths reach the
                    // consumer the same way.
                    captured = result
                } else {
                    xt.J(result)
                    val callback = target as gq
                    val session = argument as ScrollCaptureSession
                    val bounds = context as Rect
                    val area = ng0(bounds.left, bounds.top, bounds.right, bounds.bottom)
                    started = true
                    captured = callback.a(session, area, this)
                    if (captured == suspended) {
                        return suspended
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val consumer = sink as Consumer<Any?>
                consumer.accept(lt.l0(captured as ng0))
                return qz1.a
            }
            3 -> {
                val ref = context as zb1
                val suspended = iu.COROUTINE_SUSPENDED
                val callback: ca0
                if (started) {
                    val pending = argument as zb1
                    callback = target as ca0
                    xt.J(result)
                    // The received value becomes the current state before the loop inspects it
                    // again.
                    pending.f = result as b00?
                } else {
                    xt.J(result)
                    callback = target as ca0
                }
                var outcome: Any?
                while (true) {
                    // The loop ends on a00 or xz. A yz is passed to the callback before the next
                    // value is awaited.
                    val current = ref.f
                    if (current is a00 || current is xz) {
                        outcome = qz1.a
                        break
                    }
                    val event = current as? yz
                    if (event != null) {
                        callback.h(event)
                    }
                    val channel = (sink as hh1).z
                    val next: b00?
                    if (channel != null) {
                        // Callback and ref are parked in fields because locals do not survive the
                        // suspension.
                        target = callback
                        argument = ref
                        started = true
                        val received = channel.w(this)
                        if (received == suspended) {
                            outcome = suspended
                            break
                        }
                        next = received as b00
                    } else {
                        next = null
                    }
                    ref.f = next
                }
                return outcome
            }
            4 -> {
                val stateFlow = context as no1
                val suspended = iu.COROUTINE_SUSPENDED
                if (started) {
                    xt.J(result)
                } else {
                    xt.J(result)
                    // Ordinal 0 forwards upstream into the state flow, 1 does nothing, and 2 sets
                    // the flow to the initial value. Any other ordinal ends in mi1.c() and null.
                    val ordinal = (target as wl1).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                mi1.c()
                                return null
                            }
                            val initial = sink as Float?
                            if ((initial as Any?) === jv.R) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            stateFlow.h(null, initial)
                        }
                    } else {
                        val upstream = argument as l50
                        target = null
                        started = true
                        if (upstream.c(stateFlow, this) == suspended) {
                            return suspended
                        }
                    }
                }
                return qz1.a
            }
            5 -> return connect(result)
            else -> {
                val observer = sink as b52
                val owner = context as vn0
                val unit = qz1.a
                val recomposer = argument as lb1
                val suspended = iu.COROUTINE_SUSPENDED
                // Failures are captured rather than thrown, so the observer removal below still
                // runs; they are rethrown afterwards.
                val failure: Throwable? = if (started) {
                    try {
                        xt.J(result)
                        null
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    xt.J(result)
                    // This is assigned before the work starts, so holder.g is set even if the work
                    // fails.
                    val holder = (target as zb1).f as sv0?
                    if (holder != null) {
                        holder.g = ss.f(recomposer.x)
                    }
                    try {
                        started = true
                        val task = kb1(recomposer, null)
                        val job = cu.p(this.g)
                        if (eh0.b0(recomposer.a, x7(recomposer, task, job, null, 3), this) == suspended) {
                            return suspended
                        }
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                // The observer is removed once the work ends, whether it failed or not.
                owner.lifecycle.b(observer)
                if (failure != null) {
                    throw failure
                }
                return unit
            }
        }
    }

    /**
     * Requests a connection to the chosen target. On success it stores the session configuration
     * and opens SessionActivity. Any ApiException ends in an error dialog instead.
     */
    private fun connect(result: Any?): Any? {
        val suspended = iu.COROUTINE_SUSPENDED
        var failure: ApiException? = null
        var response: Any? = null
        if (started) {
            try {
                xt.J(result)
                response = result
            } catch (e: ApiException) {
                failure = e
            }
        } else {
            xt.J(result)
            val activity = target as MainActivity
            // The progress text uses the error message area and is cleared on both outcomes.
            activity.setErrorMessage("Подключаюсь к «${(argument as ConnectionTarget).name}»…")
            try {
                val client = context as ApiClient
                val id = (argument as ConnectionTarget).id
                val callback = ConnectCallback(target as MainActivity, 29)
                started = true
                response = client.performAction(id, callback, this)
                if (response == suspended) {
                    return suspended
                }
            } catch (e: ApiException) {
                failure = e
            }
        }
        // connectToResource runs inside this try, so its ApiException also reaches the error path
        // below.
        val error: ApiException = failure ?: try {
            val info = response as ConnectResponse
            val activity = target as MainActivity
            activity.setErrorMessage(null)

            // Gateway mode uses the fixed host "vdi", no domain and an empty user name. Otherwise
            // the activity's host and user name are used.
            val viaGateway = info.mode == "gateway"
            xt.sessionConfig = SessionConfig(
                argument as ConnectionTarget,
                sink as SessionSettings,
                (context as ApiClient).connectToResource(info.token),
                info.address,
                if (viaGateway) "vdi" else activity.serverHost,
                if (viaGateway) null else info.domain,
                if (viaGateway) "" else activity.userName,
                viaGateway,
            )
            activity.startActivity(Intent(activity, SessionActivity::class.java))
            return qz1.a
        } catch (e: ApiException) {
            e
        }
        val activity = target as MainActivity
        activity.setErrorMessage(null)
        // A 401 also disconnects the activity. Other failures only show the dialog.
        if (error.statusCode == 401) {
            activity.disconnect()
        }
        // A missing message shows as an empty body.
        activity.setDialog(HttpResponse("Не удалось подключиться", error.message ?: ""))
        return qz1.a
    }
}
