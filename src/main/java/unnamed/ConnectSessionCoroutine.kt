/*
 * Runs one of seven coroutine bodies, chosen by kind: a scoped pointer block (0), an animation to
 * a target value (1), a scroll-capture image request (2), a drag event loop (3), a state-flow
 * sharing command (4), a resource connection (5) and a recomposer run tied to a lifecycle (any
 * other kind). invokeBody asks create for a fresh instance, which casts the four stored fields to
 * the types that kind needs, and then runs invokeSuspend on that instance. Each branch sets
 * started just before its suspending call. If that call returns COROUTINE_SUSPENDED, the same
 * instance is re-entered later with the call's outcome as result. target and argument are mutable,
 * so kind 3 can keep its locals across a suspension.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Intent
import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer
import ru.raldara.vdi.MainActivity
import ru.raldara.vdi.SessionActivity
import kotlinx.coroutines.flow.SharingCommand
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.job

/**
 * target, argument, context and sink are untyped slots whose meaning depends on kind. create and
 * invokeSuspend cast them to the types that kind expects, so a slot holding the wrong type fails
 * with a ClassCastException.
 */
class ConnectSessionCoroutine(
    @JvmField var target: Any?,
    @JvmField var argument: Any?,
    @JvmField val context: Any?,
    @JvmField val sink: Any?,
    completion: BodyContinuation?,
    @JvmField val kind: Byte,
) : SuspendLambda(2, completion), CoroutineBody {
    /**
     * Set just before the first suspending call. When true, invokeSuspend takes result as that call's
     * outcome instead of starting over.
     */
    @JvmField var started: Boolean = false

    /**
     * Leaves target null. create sets it afterwards for kinds 0 and 4.
     */
    constructor(argument: Any?, context: Any?, sink: Any?, completion: BodyContinuation?, kind: Byte) :
        this(null, argument, context, sink, completion, kind)

    /**
     * Fixes kind at 3 and leaves target and argument null. The drag loop fills them only when it
     * is about to wait on the channel.
     */
    constructor(context: SharedRef?, sink: DragChannelHolder?, completion: BodyContinuation?) :
        this(null, null, context, sink, completion, 3)

    /**
     * p1 is the lambda's receiver and p2 its continuation. For kind 0 the body's own return value
     * is discarded and COROUTINE_SUSPENDED is always reported. Every other kind returns whatever
     * invokeSuspend produced.
     */
    override fun invokeBody(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val completion = p2 as BodyContinuation?
        return when (kind.toInt()) {
            0 -> {
                (create(completion, p1 as PointerAwaitScope?) as ConnectSessionCoroutine).invokeSuspend(unit)
                COROUTINE_SUSPENDED
            }
            3 -> (create(completion, p1 as ((Any?) -> Any?)?) as ConnectSessionCoroutine).invokeSuspend(unit)
            // Kinds 1, 2, 5 and 6 take the else branch below. Their create ignores the value, so
            // only the cast differs.
            4 -> (create(completion, p1 as SharingCommand?) as ConnectSessionCoroutine).invokeSuspend(unit)
            else -> (create(completion, p1 as BodyScope?) as ConnectSessionCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Copies this instance's slots into a new instance of the same kind, so this object acts as a
     * template and each run gets its own started flag. Kinds 0, 3 and 4 store the passed value in
     * the new instance's target.
     */
    override fun create(completion: BodyContinuation?, value: Any?): BodyContinuation {
        return when (kind.toInt()) {
            0 -> ConnectSessionCoroutine(argument as ((Any?) -> Any?)?, context as GestureState?, sink as GestureCallbacks?, completion, 0)
                .also { it.target = value }
            1 -> ConnectSessionCoroutine(target, argument as AnimatedValue?, context as ObservableValue?, sink as ObservableValue?, completion, 1)
            2 -> ConnectSessionCoroutine(
                target as AreaCapturer?,
                argument as ScrollCaptureSession?,
                context as Rect?,
                sink as Consumer<*>?,
                completion,
                2,
            )
            // The template's target and argument are not copied here. The new instance starts with
            // both null.
            3 -> ConnectSessionCoroutine(context as SharedRef?, sink as DragChannelHolder?, completion)
                .also { it.target = value }
            // sink holds the initial value that ordinal 2 of the sharing command writes.
            4 -> ConnectSessionCoroutine(argument as FlowRef?, context as StateFlowRef?, sink as Float?, completion, 4)
                .also { it.target = value }
            5 -> ConnectSessionCoroutine(
                target as MainActivity?,
                argument as Resource?,
                context as ApiClient?,
                sink as SessionSettings?,
                completion,
                5,
            )
            else -> ConnectSessionCoroutine(target as SharedRef?, argument as RecomposerInfo?, context as HasLifecycle?, sink as LifecycleEventWatcher?, completion, 6)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                // Whether the scoped block finished on resumption or finished without suspending,
                // control reaches throwKotlinNothingValueException. A normal return from that
                // block therefore always ends in this exception.
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    val scope = target as PointerAwaitScope?
                    val block = ScopeBody(scope, argument as ((Any?) -> Any?)?, context as GestureState?, sink as GestureCallbacks?, null, 0)
                    started = true
                    if (SuspendHelpers.coroutineScope(block, this) == suspended) {
                        return suspended
                    }
                }
                NothingChecks.throwKotlinNothingValueException()
                return null
            }
            1 -> {
                val animatable = argument as AnimatedValue
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    // If the animatable's target already equals target, Unit is returned at once:
                    // no animation runs and the listener is not called.
                    if (target == animatable.targetValue.value) {
                        return Unit
                    }
                    val specState: ReadableState = context as ObservableValue
                    val spec = specState.value as AnimationSpec<*>
                    started = true
                    // If animateTo finishes without suspending, control falls through to the
                    // listener, just as a resumed run does.
                    if (AnimatedValue.animateTo(animatable, target, spec, null, this, 12) == suspended) {
                        return suspended
                    }
                }
                // The listener is read from its state only after the animation ends, so the value
                // current at that moment is used. A null listener is skipped. Otherwise it
                // receives the animatable's velocity.
                val listenerState: ReadableState = sink as ObservableValue
                val listener = listenerState.value as ((Any?) -> Any?)?
                listener?.invoke(animatable.velocity())
                return Unit
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val captured: Any?
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                    captured = result
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    val callback = target as AreaCapturer
                    val session = argument as ScrollCaptureSession
                    val bounds = context as Rect
                    // Copies the platform Rect edges unchanged: for example, Rect(0, 10, 100, 200)
                    // becomes IntRect(0, 10, 100, 200).
                    val area = IntRect(bounds.left, bounds.top, bounds.right, bounds.bottom)
                    started = true
                    // The outcome is either COROUTINE_SUSPENDED or an IntRect. On resumption the
                    // same IntRect arrives as result.
                    captured = callback.onScrollCaptureImageRequest(session, area, this)
                    if (captured == suspended) {
                        return suspended
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val consumer = sink as Consumer<Any?>
                // The captured area is converted back to a platform Rect before it is handed to
                // the consumer.
                consumer.accept((captured as IntRect).toAndroidRect())
                return Unit
            }
            3 -> {
                val ref = context as SharedRef
                val suspended = COROUTINE_SUSPENDED
                val callback: (Any?) -> Any?
                if (started) {
                    // On resumption, the callback and shared ref saved before receive are
                    // restored, and the received event becomes the current element.
                    val pending = argument as SharedRef
                    callback = target as (Any?) -> Any?
                    KotlinHelpers.throwOnFailure(result)
                    pending.element = result as DragGestureEvent?
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    callback = target as (Any?) -> Any?
                }
                var outcome: Any?
                while (true) {
                    // The loop ends on DragStopped or DragCancelled. A DragMoved is passed to the callback before the next
                    // value is awaited.
                    val current = ref.element
                    // For example, the sequence DragMoved, DragMoved, DragStopped runs the
                    // callback twice, and the loop then ends with Unit on the third event.
                    if (current is DragStopped || current is DragCancelled) {
                        outcome = Unit
                        break
                    }
                    val event = current as? DragMoved
                    if (event != null) {
                        callback(event)
                    }
                    val channel = (sink as DragChannelHolder).channel
                    val next: DragGestureEvent?
                    if (channel != null) {
                        // The locals are saved into fields before receive, because a suspended
                        // receive resumes through the started branch, which rebuilds them from
                        // target and argument.
                        target = callback
                        argument = ref
                        started = true
                        val received = channel.receive(this)
                        if (received == suspended) {
                            outcome = suspended
                            break
                        }
                        next = received as DragGestureEvent
                    } else {
                        next = null
                    }
                    ref.element = next
                }
                return outcome
            }
            4 -> {
                val stateFlow = context as StateFlowRef
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    // Ordinal 0 forwards upstream into the state flow, 1 does nothing, and 2 sets
                    // the flow to the initial value. Any other ordinal throws NoWhenBranchMatchedException.
                    val ordinal = (target as SharingCommand).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                ExhaustiveChecks.throwNoWhenBranchMatched()
                                return null
                            }
                            // Throws if sink is the NO_VALUE marker. Otherwise the state flow is
                            // updated with that value.
                            val initial = sink as Float?
                            if ((initial as Any?) === FlowMarkers.NO_VALUE) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            stateFlow.updateState(null, initial)
                        }
                    } else {
                        val upstream = argument as FlowRef
                        // target is cleared before collecting, because a resumed run needs only
                        // the result.
                        target = null
                        started = true
                        // The upstream is collected into the state flow. When collection finishes,
                        // with or without suspending, the branch returns Unit.
                        if (upstream.collect(stateFlow, this) == suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            5 -> return connect(result)
            else -> {
                val observer = sink as LifecycleEventWatcher
                val owner = context as HasLifecycle
                val unit = Unit
                val recomposer = argument as RecomposerInfo
                val suspended = COROUTINE_SUSPENDED
                // On resumption, any failure from the withContext call is captured rather than
                // thrown, so the observer is still removed below.
                val failure: Throwable? = if (started) {
                    try {
                        KotlinHelpers.throwOnFailure(result)
                        null
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    // This is assigned before the work starts, so holder.scaleFactor is set even if the work
                    // fails.
                    val holder = (target as SharedRef).element as DurationScale?
                    if (holder != null) {
                        // The duration scale flow's value is read once, before the work starts,
                        // and is not refreshed while the recomposer runs.
                        holder.scaleFactor = SuspendHelpers.floatValue(recomposer.durationScaleFlow)
                    }
                    try {
                        started = true
                        val task = RecomposerRunBody(recomposer, null)
                        // The calling coroutine's Job is passed into the scoped block together
                        // with the recomposer task.
                        val job = getContext().job
                        if (CoroutineBuilders.withContext(recomposer.effectCoroutineContext, ScopeBody(recomposer, task, job, null, 3), this) == suspended) {
                            return suspended
                        }
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                // The observer is removed once the work ends, whether it failed or not.
                owner.lifecycle.removeObserver(observer)
                // The captured failure is rethrown only after the observer is removed. Without a
                // failure, Unit is returned.
                if (failure != null) {
                    throw failure
                }
                return unit
            }
        }
    }

    /**
     * Handles kind 5. It shows a connecting status naming the resource, then asks the client to
     * act on the resource id. On success it stores a SessionConfig in Results.pendingRequest and
     * starts SessionActivity. On ApiException it clears the status, signs out on 401 and shows a
     * message. Exceptions of any other type propagate.
     */
    private fun connect(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var failure: ApiException? = null
        var response: Any? = null
        // On resumption only an ApiException carried in result is caught. Any other failure
        // propagates out of connect.
        if (started) {
            try {
                KotlinHelpers.throwOnFailure(result)
                response = result
            } catch (e: ApiException) {
                failure = e
            }
        } else {
            KotlinHelpers.throwOnFailure(result)
            val activity = target as MainActivity
            activity.setConnecting("Подключаюсь к «${(argument as Resource).name}»…")
            try {
                val client = context as ApiClient
                val id = (argument as Resource).id
                val callback = ConnectCallback(target as MainActivity, 29)
                started = true
                response = client.performAction(id, callback, this)
                // When performAction completes without suspending, response already holds its
                // value and goes through the same handling as a resumed result.
                if (response == suspended) {
                    return suspended
                }
            } catch (e: ApiException) {
                failure = e
            }
        }
        // With no earlier failure, response is treated as a Session. An ApiException thrown while
        // the config is built, for example by connectToResource, is routed to the same error
        // handling.
        val error: ApiException = failure ?: try {
            val info = response as Session
            val activity = target as MainActivity
            activity.setConnecting(null)

            // When info.mode is "gateway", the config takes the fixed "vdi" value, a null domain
            // and an empty string in place of the activity's server host, info.domain and user
            // name.
            val viaGateway = info.mode == "gateway"
            // The config is stored in the shared Results.pendingRequest before the session
            // activity is started.
            Results.pendingRequest = SessionConfig(
                argument as Resource,
                sink as SessionSettings,
                (context as ApiClient).connectToResource(info.token),
                info.address,
                if (viaGateway) "vdi" else activity.serverHost,
                if (viaGateway) null else info.domain,
                if (viaGateway) "" else activity.userName,
                viaGateway,
            )
            activity.startActivity(Intent(activity, SessionActivity::class.java))
            return Unit
        } catch (e: ApiException) {
            e
        }
        val activity = target as MainActivity
        activity.setConnecting(null)
        // A 401 status signs the user out before the failure message is shown.
        if (error.statusCode == 401) {
            activity.signOut()
        }
        // If the exception has no message, the dialog text is empty.
        activity.showMessage(Pair("Не удалось подключиться", error.message ?: ""))
        return Unit
    }
}
