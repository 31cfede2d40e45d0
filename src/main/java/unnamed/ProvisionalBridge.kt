package unnamed

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

// PROVISIONAL: the shared composer/state bridge as MainActivity names it, until the session screen's
// bridge (issue 4) is pulled; then these names become aliases and members of that one bridge.

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
/** The Compose composer as the app's hand-written composables call it: delegates to the real one. */
open class UiComposerImpl(@JvmField val composer: Composer) : UiComposer, ComposerApi {
    fun startRestartGroup(key: Int): UiComposerImpl { composer.startRestartGroup(key); return this }
    fun endRestartGroup(): RestartScope? = composer.endRestartGroup()?.let { RestartScope(it) }
    fun changed(value: Any?): Boolean = composer.changed(value)
    fun changedInstance(value: Any?): Boolean = composer.changedInstance(value)
    fun changedLong(value: Long): Boolean = composer.changed(value)
    fun changedBoolean(value: Boolean): Boolean = composer.changed(value)
    fun shouldExecute(changed: Int, parametersChanged: Boolean): Boolean = composer.shouldExecute(parametersChanged, changed)
    val compoundKeyHash: Int get() = composer.compoundKeyHash
    fun currentLocalMap(): CompositionLocalMap = composer.currentCompositionLocalMap
    fun startReusableNode() = composer.startReusableNode()
    val inserting: Boolean get() = composer.inserting
    fun <T> createNode(factory: () -> T) = composer.createNode(factory)
    fun useNode() = composer.useNode()
    fun end(node: Boolean) = if (node) composer.endNode() else composer.endReplaceGroup()
    fun skipToGroupEnd() = composer.skipToGroupEnd()
    fun rememberedValue(): Any? = composer.rememberedValue()
    fun updateRememberedValue(value: Any?) = composer.updateRememberedValue(value)
    fun startReplaceGroup(key: Int) = composer.startReplaceGroup(key)
    fun shouldRun(changed: Int, parametersChanged: Boolean) = shouldExecute(changed, parametersChanged)
    fun skipGroup() = skipToGroupEnd()

    companion object {
        @JvmStatic fun of(composer: Composer): UiComposerImpl = UiComposerImpl(composer)
    }
}
typealias ComposeWriter = UiComposerImpl

/** A restart scope: the block set here re-runs the group on recomposition. */
class RestartScope(private val scope: ScopeUpdateScope) {
    var block: Any?
        get() = null
        set(value) {
            @Suppress("UNCHECKED_CAST")
            val restart = value as Function2<Any?, Any?, Any?>
            scope.updateScope { c, changed -> restart.invoke(ComposeWriter(c), changed) }
        }
}

/** A composable lambda of the app: invoked by Compose with the real composer, it gets the bridge. */
@Suppress("UNCHECKED_CAST")
open class ComposableLambda(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField val block: Any?) : BinaryFunction, ErrorHandler {
    /** Invoked by Compose (real composer) or by the app's code (the bridge). */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val w = composer as? ComposeWriter ?: ComposeWriter(composer as Composer)
        w.composer.startRestartGroup(key)
        val result = (block as Function2<Any?, Any?, Any?>).invoke(w, changed)
        w.composer.endRestartGroup()?.updateScope { c1, _ -> invoke(c1, (changed as Int) or 1) }
        return result
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val w = composer as? ComposeWriter ?: ComposeWriter(composer as Composer)
        w.composer.startRestartGroup(key)
        val result = (block as Function3<Any?, Any?, Any?, Any?>).invoke(scope, w, changed)
        w.composer.endRestartGroup()?.updateScope { c1, _ -> invoke(scope, c1, (changed as Int) or 1) }
        return result
    }
}

typealias SnapshotValue<T> = MutableValue<T>
typealias ValueSource<T> = State<T>
typealias IconVector = androidx.compose.ui.graphics.vector.ImageVector
typealias FocusHandle = androidx.compose.ui.focus.FocusRequester

/** A snapshot state the app reads and writes: Compose's mutableStateOf. */
open class MutableValue<T>(initial: T) : MutableState<T> by mutableStateOf(initial)

object Ranges {
    @JvmStatic fun <T> mutableValueOf(value: T): MutableValue<T> = MutableValue(value)
}

object Composition {
    @JvmField val empty: Any = Composer.Empty
}

object ComposeSupport {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val center: Arrangement.Vertical = Arrangement.Center
    @JvmStatic fun composableLambda(key: Int, block: Any, composer: ComposeWriter): ComposableLambda = ComposableLambda(key, true, block)
}

object Sizing {
    @JvmField val fillMaxSize: Modifier = Modifier.fillMaxSize()
    @JvmField val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}

object Paddings {
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingXY(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    /** padding(start, top, end) with the bottom left at 0 (defaults mask 8). */
    @JvmStatic fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, defaults: Int): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp)
}

/** An arrangement with fixed spacing between items, for rows and columns. */
open class Spacing(space: Float, alignment: Any?) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/** The alignment lambda an arrangement takes; its static throws an IllegalArgumentException. */
class Errors(@JvmField val kind: Byte) {
    companion object {
        @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    }
}

object Delay {
    @JvmStatic fun spacer(composer: ComposeWriter, modifier: Modifier) = runComposable(composer) { Spacer(modifier) }
}

object BaseModifier {
    @JvmField val empty: UiModifier = ModifierOf(Modifier)
}

object UiHelpers {
    @JvmStatic fun lifecycleOwnerOf(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()
    @JvmStatic fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}

/** The Compose host view: androidx ComposeView taking the app's composable lambda. */
class ComposeHostView(context: Context) : androidx.compose.ui.platform.AbstractComposeView(context) {
    private val content = mutableStateOf<Function2<Composer, Int, Any?>?>(null)

    fun setContent(block: Any) {
        @Suppress("UNCHECKED_CAST")
        block as Function2<Composer, Int, Any?>
        content.value = block
        if (isAttachedToWindow) createComposition()
    }

    @androidx.compose.runtime.Composable
    override fun Content() {
        val block = content.value ?: return
        block.invoke(androidx.compose.runtime.currentComposer, 0)
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean get() = content.value != null
}

/** Runs a Kotlin composable from a plain function with the bridge's composer. */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: ComposeWriter, content: @androidx.compose.runtime.Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer.composer, 0)
}

object Updater {
    /** Updater.set: applies the setter to the node when inserting or when the value changed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun set(c: ComposeWriter, setter: Function2<*, *, *>, value: Any?) {
        val composer = c.composer
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter as Function2<Any?, Any?, kotlin.Unit>)
        }
    }

    /** The key hash is set with [set]; nothing more is needed. */
    @JvmStatic fun updateHash(c: ComposeWriter) {}
}

/** Cross-activity hand-offs. */
object Results {
    @JvmField var pendingSessionResult: String? = null
    @JvmField var pendingRequest: Any? = null
}
