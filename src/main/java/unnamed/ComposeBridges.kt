/*
 * Runs Material3 and foundation composables for the app's Java-side code through the composer
 * bridge. Each widget function takes the compiled call's arguments and converts them: modifiers
 * with real, packed color longs with color, and boxed values with ComposeValue.unwrap. It then
 * calls the real composable inside emit, which invokes it on the bridge's real composer and syncs
 * afterwards. In the other direction, ComposeAdapters wraps the app's lambda objects so the
 * runtime can call them and they receive a bridge, and Show and ShowIn run a ComposableBlock
 * inside a composable. The many small objects re-expose the same modifiers, alignments, shapes and
 * setters under the names different callers use.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/** Runs real composables with the composer behind the bridge (the compiled lambda is a Function2). */
internal fun UiComposerImpl.emit(content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(real, 0)
    // Follows the direct call on real, as every bridge here does. The cast above holds because a
    // compiled @Composable () -> Unit takes the composer and a changed mask.
    sync()
}

/**
 * null becomes the empty Modifier and a Wrapped gives its inner Modifier; any other UiModifier is
 * already a Modifier and passes through.
 */
internal fun Modifier?.real(): Modifier = when (this) {
    null -> Modifier
    is UiModifier.Wrapped -> inner
    else -> this
}

/**
 * Reinterprets the bits as a Color without conversion, so the long must already be in Compose's
 * packed form, like the values from Checks.color.
 */
internal fun Long.color(): Color = Color(toULong())

/**
 * A null block, or one whose lambda is null, shows nothing; changed is 0 as in emit.
 */
@Composable
internal fun ComposableBlock?.Show() {
    this?.lambda?.invoke(currentComposer, 0)
}

/**
 * Passes the scope first, for lambdas adapted with WithScope, such as a button's label.
 */
@Composable
internal fun ComposableBlock.ShowIn(scope: Any) {
    lambda.invoke(scope, currentComposer, 0)
}

/** Adapts the app's lambda objects so that the runtime can call them: they get the composer bridge. */
object ComposeAdapters {
    /**
     * Picks the adapter by the arity the block will be called with: a scoped TextContent or any
     * Function3 gets WithScope, and everything else gets Plain. Plain then needs a BinaryFunction
     * or a Function2, or its first call throws ClassCastException.
     */
    @JvmStatic
    fun adapt(block: Any): Any =
        // A TextContent is both; its kind tells whether it is shown with a scope (a button's label).
        if (if (block is TextContent) block.scoped() else block is Function3<*, *, *, *>) WithScope(block) else Plain(block)

    // Java's instanceof, not Kotlin's FunctionN casts, which take one arity for an object that has two.
    private class Plain(val block: Any) : Function2<Composer, Int, Any?> {
        // BinaryFunction is tested first. On each call the runtime's Composer is wrapped in a
        // bridge before the block sees it.
        override fun invoke(composer: Composer, changed: Int): Any? =
            if (block is BinaryFunction) block.invoke(UiComposerImpl.wrap(composer), changed)
            else (block as Function2<Any?, Any?, Any?>).invoke(UiComposerImpl.wrap(composer), changed)
    }

    private class WithScope(val block: Any) : Function3<Any?, Composer, Int, Any?> {
        override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? {
            // A RowScope is boxed so the block receives it as a ButtonScope, which ComposeValue
            // implements; ComposableBlock.invoke unwraps it again on the way back. Other scopes
            // pass unchanged.
            val s = if (scope is RowScope) ComposeValue(scope) else scope
            // ErrorHandler is the three-argument form that the app's blocks implement,
            // ComposableBlock among them.
            return if (block is ErrorHandler) block.invoke(s, UiComposerImpl.wrap(composer), changed)
            else (block as Function3<Any?, Any?, Any?, Any?>).invoke(s, UiComposerImpl.wrap(composer), changed)
        }
    }
}

/** Compose Density seen as ScreenDensity. */
class DensityValue(@JvmField val density: Density) : ScreenDensity {
    /**
     * Converts through Compose's Density, so the result scales with the screen: 10 dp at density
     * 2.0 gives 20 px.
     */
    override fun toPx(dp: Float): Float = with(density) { dp.dp.toPx() }
}

/** Compose's ComposeView as the session screen names it: a View showing one composable block. */
open class ContentView(context: Context) : AbstractComposeView(context) {
    /**
     * Held in Compose state, so Content recomposes when setContent replaces the block; it stays
     * null until the first setContent.
     */
    private val block = mutableStateOf<ComposableBlock?>(null)

    fun setContent(content: ComposableBlock) {
        block.value = content
        // While the view is detached nothing is created here; AbstractComposeView creates the
        // composition on attach and reads the block then.
        if (isAttachedToWindow) createComposition()
    }

    @Composable
    override fun Content() {
        // Show tolerates the initial null, so an attached view shows nothing until content is set.
        block.value.Show()
    }
}

/**
 * The Compose host view as MainActivity names it; the layout steps see it as the owner of their
 * layout tree, which outlines each layout when (AbstractComposeView's) showLayoutBounds is set.
 */
class ComposeHostView(context: Context) : ContentView(context), NodeOwner

/** Composer.Empty as MainActivity names it: the bridge's marker. */
object Composition {
    /**
     * Both marker objects point to the bridge's single EMPTY, so identity comparisons against
     * either one agree.
     */
    @JvmField val empty: Any = UiComposerImpl.EMPTY
}

/** Composer.Empty as TerminalScreenContent names it. */
object ComposerSlots {
    @JvmField val EMPTY: Any = UiComposerImpl.EMPTY
}

/** Composition helpers (ComposableLambdaKt, CompositionLocalProvider, window insets padding, Arrangement). */
object ComposeSupport {
    /**
     * Arrangement.Top; the field top holds the same object under another name.
     */
    @JvmField val topArrangement: Arrangement.Vertical = Arrangement.Top
    @JvmField val top: Arrangement.Vertical = topArrangement
    @JvmField val center: Arrangement.Vertical = Arrangement.Center
    /**
     * Window-inset paddings kept as plain functions; withPadding applies one to a UiModifier and
     * boxes the result.
     */
    @JvmField val navPadding: (Modifier) -> Modifier = { it.navigationBarsPadding() }
    @JvmField val imePadding: (Modifier) -> Modifier = { it.imePadding() }

    /**
     * Remembers the lambda at this call site under key, so recompositions reuse one instance and
     * only update its block.
     */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: UiComposerImpl): ComposableBlock =
        ComposableBlock.remember(key, block, composer)

    /**
     * An alias of rememberLambda. It also remembers, unlike ComposableBlock's constructor, which
     * makes a fresh instance.
     */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: UiComposerImpl): ComposableBlock = rememberLambda(key, block, composer)

    @JvmStatic
    fun withPadding(modifier: UiModifier, padding: (Modifier) -> Modifier): UiModifier = UiModifier.of(padding(modifier))

    /**
     * The content runs inside the provider, so the composition locals it reads see value; the
     * provider itself gets changed 0 through emit.
     */
    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: ComposableBlock, composer: UiComposerImpl, changed: Int) =
        composer.emit { CompositionLocalProvider(value) { content.Show() } }
}

/** Size modifiers (foundation SizeKt). */
object Sizing {
    /**
     * Each modifier is built once and shared; fillMaxSize and fillMaxWidth below are the same
     * objects under the names other callers use.
     */
    @JvmField val fillSize = FillModifier(Modifier.fillMaxSize())
    @JvmField val fillWidth = FillModifier(Modifier.fillMaxWidth())
    @JvmField val fillMaxSize: FillModifier = fillSize
    @JvmField val fillMaxWidth: FillModifier = fillWidth

    /**
     * Sizes are in dp: size(m, 48f) appends Modifier.size(48.dp) after whatever m already holds.
     */
    @JvmStatic fun size(modifier: UiModifier, size: Float): UiModifier = UiModifier.of(modifier.size(size.dp))

    @JvmStatic fun height(modifier: UiModifier, height: Float): UiModifier = UiModifier.of(modifier.height(height.dp))

    /**
     * Both bounds are in dp; Compose keeps the measured height within min..max.
     */
    @JvmStatic fun heightIn(modifier: UiModifier, min: Float, max: Float): UiModifier =
        UiModifier.of(modifier.heightIn(min.dp, max.dp))
}

/** Size modifiers as the floating menu names them. */
object SizeModifiers {
    @JvmField val fillMaxSize = Sizing.fillSize

    @JvmStatic fun size(modifier: UiModifier, size: Float): UiModifier = UiModifier.of(modifier.size(size.dp))
}

/** Arrangement.spacedBy as MainActivity builds it; the alignment lambda places the items. Also padding (foundation PaddingKt). */
open class Spacing(space: Float, @JvmField val alignment: Errors) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp) {
    /**
     * Spacing forwards every arrangement call to Arrangement.spacedBy(space.dp): a space of 8 puts
     * 8 dp between neighbouring items.
     */
    companion object {
        /**
         * All-round padding in dp, defined once; Paddings and PaddingModifiers call this.
         */
        @JvmStatic fun padding(modifier: UiModifier, all: Float): UiModifier = UiModifier.of(modifier.padding(all.dp))
    }
}

/** Arrangement.spacedBy as the session screen names it. */
class SpacedArrangement(space: Float, alignment: Errors) : Spacing(space, alignment)

/** Padding as MainActivity and the workplaces list name it. */
object Paddings {
    @JvmStatic fun padding(modifier: UiModifier, all: Float): UiModifier = Spacing.padding(modifier, all)

    /**
     * horizontal pads start and end and vertical pads top and bottom, all in dp.
     */
    @JvmStatic fun paddingXY(modifier: UiModifier, horizontal: Float, vertical: Float): UiModifier =
        UiModifier.of(modifier.padding(horizontal.dp, vertical.dp))

    /** padding(start, top, end) with the bottom left at 0 (defaults mask 8). */
    @JvmStatic fun paddingDefault(modifier: UiModifier, start: Float, top: Float, end: Float, defaults: Int): UiModifier =
        UiModifier.of(modifier.padding(start = start.dp, top = top.dp, end = end.dp))
}

object PaddingModifiers {
    @JvmStatic fun padding(modifier: UiModifier, all: Float): UiModifier = Spacing.padding(modifier, all)
}

/** The empty modifier under the names MainActivity, ComposeBody and the workplaces list use. */
object BaseModifier {
    /**
     * Both fields hold the one EmptyModifier.INSTANCE, so chains built from either start empty.
     */
    @JvmField val empty: UiModifier = EmptyModifier.INSTANCE
    @JvmField val INSTANCE: UiModifier = EmptyModifier.INSTANCE
}

object ModifierRoot {
    @JvmField val INSTANCE: UiModifier = EmptyModifier.INSTANCE
}

/** Shapes (RoundedCornerShape, CircleShape, RectangleShape). */
object Shapes {
    /**
     * The radius is in dp and applies to all four corners.
     */
    @JvmStatic fun rounded(radius: Float): ShapeSpec = ComposeValue(RoundedCornerShape(radius.dp))
}

object ShapeConstants {
    /**
     * Shapes are boxed in ComposeValue so they pass as ShapeSpec; the bridges unwrap them and cast
     * them back to Shape.
     */
    @JvmField val circle: ShapeSpec = ComposeValue(CircleShape)
}

object SharedFunctions {
    @JvmField val rectangleShape: ShapeSpec = ComposeValue(RectangleShape)

    /** Runs the suspend block with the three arguments; no block gives null. */
    @JvmStatic
    suspend fun runSuspended(block: (suspend (Any?, Any?, Any?) -> Any?)?, first: Any?, second: Any?, third: Any?): Any? =
        block?.invoke(first, second, third)
}

/** Alignments and node setters the session screen uses (Alignment, ComposeUiNode.Set*). */
object UiConstants {
    /**
     * Boxed so the app's BoxAlignment and ColumnAlignment values carry real Compose alignments,
     * which measure policies and widgets unwrap.
     */
    @JvmField val boxAlignment: BoxAlignment = ComposeValue(Alignment.TopStart)
    @JvmField val cardAlignment: BoxAlignment = ComposeValue(Alignment.Center)
    @JvmField val keysAlignment: BoxAlignment = ComposeValue(Alignment.BottomCenter)
    @JvmField val centerColumn: ColumnAlignment = ComposeValue(Alignment.CenterHorizontally)
    @JvmField val startColumn: ColumnAlignment = ComposeValue(Alignment.Start)
    /**
     * Setters numbered 0 to 3, in the order measure policy, locals, key hash, modifier; UiDefaults
     * builds its own with the same numbers.
     */
    @JvmField val setMeasurePolicy: NodeSetter = NodeUpdater.Setter(0)
    @JvmField val setLocals: NodeSetter = NodeUpdater.Setter(1)
    @JvmField val setKeyHash: NodeSetter = NodeUpdater.Setter(2)
    @JvmField val setModifier: NodeSetter = NodeUpdater.Setter(3)
}

/** The same alignments and setters as the floating menu names them. */
object UiDefaults {
    /**
     * topStart is the same object as UiConstants.boxAlignment; the setters below are separate
     * instances built with the same indices.
     */
    @JvmField val topStart: BoxAlignment = UiConstants.boxAlignment
    @JvmField val setMeasurePolicy: NodeSetter = NodeUpdater.Setter(0)
    @JvmField val setLocalMap: NodeSetter = NodeUpdater.Setter(1)
    @JvmField val setCompositeKeyHash: NodeSetter = NodeUpdater.Setter(2)
    @JvmField val setModifier: NodeSetter = NodeUpdater.Setter(3)
}

/** Composition locals (LocalDensity). */
object Locals {
    /**
     * LocalDensity itself under another name; reading it during composition gives the current
     * Density.
     */
    @JvmField val DENSITY: CompositionLocal<Density> = LocalDensity
}

object CompositionLocals {
    @JvmField val localDensity: CompositionLocal<Density> = LocalDensity
}

/** A ProvidableCompositionLocal of a Color (material3's LocalContentColor). */
open class ProvidableLocal(@JvmField val local: ProvidableCompositionLocal<Color>) {
    /**
     * Converts the boxed packed long to a Color and pairs it with the local, for a
     * CompositionLocalProvider such as ComposeSupport.provide.
     */
    fun provides(value: ColorValue): ProvidedValue<Color> = local provides value.value.color()
}

/** Material3 Text. */
open class Labels {
    companion object {
        /**
         * Text with the compiled form's arguments; bit 2 of the default mask (or no color) leaves the color
         * unset; the size, weight, alignment, overflow (2 ellipsis) and line limit are handed on when given.
         */
        @JvmStatic
        fun text(
            text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
            textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
            style: Any?, composer: UiComposerImpl, changed: Int, changed1: Int, defaults: Int,
        ) {
            // The color stays unspecified, so Text uses its style's or the surrounding content
            // color, when default-mask bit value 4 is set or the packed value is 0. For example,
            // defaults 4 gives Color.Unspecified whatever color is passed.
            val tint = if (defaults and 4 != 0 || color == 0L) Color.Unspecified else color.color()
            composer.emit {
                // overflow 2 maps to ellipsis and every other value to clipping. maxLines of 0 or
                // below means no limit (Int.MAX_VALUE), so maxLines 1 with overflow 2 gives one
                // ellipsized line.
                Text(
                    text, modifier.real(), tint, textUnitOf(fontSize), fontWeight = fontWeight as? FontWeight,
                    textAlign = (textAlign as? TextAlignment)?.align, overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
                    maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
                )
            }
        }
    }
}

/** Material3 Text as the label lambdas name it. */
class TextWidgets : Labels()

/** Material3 dialogs and buttons, and ComposedModifierKt.materializeModifier. */
object Components {
    /**
     * Mutable and shared: null until a caller stores an icon, then seen by every reader.
     */
    @JvmField var closeIcon: VectorImage? = null

    @JvmStatic
    fun materialize(composer: UiComposerImpl, modifier: Modifier): UiModifier =
        UiFunctions.materializeModifier(composer, modifier)

    @JvmStatic
    fun textButton(
        onClick: Action, modifier: UiModifier?, enabled: Boolean, shape: Any?, colors: Any?, padding: Any?,
        content: ComposableBlock, composer: UiComposerImpl, changed: Int, defaults: Int,
    ) = composer.emit {
        // The button is enabled when enabled is true or default-mask bit value 4 is set, which
        // stands for a defaulted enabled. The label runs in the button's RowScope through ShowIn.
        TextButton({ onClick.run() }, modifier.real(), enabled || defaults and 4 != 0) { content.ShowIn(this) }
    }

    /**
     * Unlike textButton, enabled is passed exactly as given.
     */
    @JvmStatic
    fun button(
        onClick: Action, modifier: UiModifier?, enabled: Boolean, shape: Any?, colors: Any?, padding: Any?,
        content: ComposableBlock, composer: UiComposerImpl, changed: Int,
    ) = composer.emit { Button({ onClick.run() }, modifier.real(), enabled) { content.ShowIn(this) } }

    @JvmStatic
    fun alertDialog(
        onDismiss: Action, confirmButton: ComposableBlock, modifier: UiModifier?, dismissButton: ComposableBlock?,
        title: ComposableBlock?, text: ComposableBlock?, shape: Any?, containerColor: Long, iconColor: Long,
        titleColor: Long, textColor: Long, properties: Any?, composer: UiComposerImpl, changed: Int, defaults: Int,
    ) = composer.emit {
        // Optional slots stay null when no block is given, so the dialog leaves out that title,
        // text or dismiss button.
        AlertDialog(
            onDismissRequest = { onDismiss.run() },
            confirmButton = { confirmButton.Show() },
            modifier = modifier.real(),
            dismissButton = dismissButton?.let { { it.Show() } },
            title = title?.let { { it.Show() } },
            text = text?.let { { it.Show() } },
        )
    }
}

/** Material3 Surface. */
object Surfaces {
    @JvmStatic
    fun surface(
        modifier: UiModifier, shape: ShapeSpec, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, content: ComposableBlock, composer: UiComposerImpl, changed: Int, defaults: Int,
    ) = composer.emit {
        // shape must carry a Compose Shape, or the cast throws ClassCastException; colors are
        // packed longs converted with color, and elevations are in dp.
        Surface(
            modifier.real(), ComposeValue.unwrap(shape) as Shape, color.color(), contentColor.color(),
            tonalElevation.dp, shadowElevation.dp,
        ) { content.Show() }
    }
}

/** Material3 CircularProgressIndicator. */
object Progress {
    /**
     * Uses the one-modifier overload of CircularProgressIndicator, which spins indeterminately.
     */
    @JvmStatic
    fun indicator(
        modifier: UiModifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: UiComposerImpl, changed: Int, defaults: Int,
    ) = composer.emit { CircularProgressIndicator(modifier.real()) }
}

/** Spacer as MainActivity names it. */
object Delay {
    @JvmStatic fun spacer(composer: UiComposerImpl, modifier: UiModifier) = Widgets.spacer(composer, modifier)
}

/** Spacer, material3 OutlinedTextField, and the settings icon cache. */
object Widgets {
    @JvmField var settingsIcon: VectorImage? = null

    @JvmStatic
    fun spacer(composer: UiComposerImpl, modifier: UiModifier) = composer.emit { Spacer(modifier.real()) }

    /**
     * Each edit hands the new text to onValueChange. The field shows only value, so typing appears
     * only after the caller stores that text and recomposes.
     */
    @JvmStatic
    fun textField(
        value: String, onValueChange: (Any?) -> Any?, modifier: UiModifier, enabled: Boolean, a: Any?, b: Any?, c: Any?,
        d: Any?, e: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, f: Any?, g: Any?,
        composer: UiComposerImpl, changed: Int, changed1: Int, defaults: Int,
    ) = composer.emit { OutlinedTextField(value, { onValueChange.invoke(it) }, modifier.real()) }
}

/** Material3 MaterialTheme. */
object Theme {
    /**
     * content runs inside MaterialTheme, so material widgets under it read colorScheme's colors.
     */
    @JvmStatic
    fun apply(colorScheme: ColorScheme, shapes: Any?, typography: Any?, content: ComposableBlock, composer: UiComposerImpl, changed: Int) =
        composer.emit { MaterialTheme(colorScheme = colorScheme) { content.Show() } }
}

/** Material3 darkColorScheme; mask bits 1, 2, 4 keep the default primary, onPrimary and primary container. */
object ColorSchemes {
    @JvmStatic
    fun create(primary: Long, onPrimary: Long, primaryContainer: Long, mask: Int): ColorScheme {
        // Starts from material3's dark defaults and replaces only the three roles: mask 3 keeps
        // the default primary and onPrimary and uses the given primaryContainer.
        val base = darkColorScheme()
        return base.copy(
            primary = if (mask and 1 != 0) base.primary else primary.color(),
            onPrimary = if (mask and 2 != 0) base.onPrimary else onPrimary.color(),
            primaryContainer = if (mask and 4 != 0) base.primaryContainer else primaryContainer.color(),
        )
    }
}

/** Box (foundation BoxKt) as the floating menu calls it. */
object BoxFunctions {
    /**
     * An empty Box with no content; only the modifier gives it size and drawing.
     */
    @JvmStatic
    fun box(modifier: UiModifier, composer: UiComposerImpl, changed: Int) = composer.emit { Box(modifier.real()) }

    /**
     * BoxLayout's result is cast, so a value that is not a LayoutMeasurePolicy throws
     * ClassCastException.
     */
    @JvmStatic
    fun boxMeasurePolicy(alignment: BoxAlignment, propagateMinConstraints: Boolean): LayoutMeasurePolicy =
        BoxLayout.measurePolicy(alignment, propagateMinConstraints) as LayoutMeasurePolicy
}

/** Material3 Icon. */
object IconComposables {
    /**
     * The VectorImage gives its ImageVector, and the packed tint is converted with color.
     */
    @JvmStatic
    fun icon(icon: VectorImage, description: String?, modifier: UiModifier?, tint: Long, composer: UiComposerImpl, changed: Int, defaults: Int) =
        composer.emit { Icon(icon.vector, description, modifier.real(), tint.color()) }
}

/** Background, clip, clickable, offset, pointerInput and color helpers of the floating menu. */
object MiscFunctions {
    /**
     * shape is unwrapped from its ComposeValue and cast to Shape before the background is drawn
     * with it.
     */
    @JvmStatic
    fun background(modifier: UiModifier, color: Long, shape: ShapeSpec): UiModifier =
        UiModifier.of(modifier.background(color.color(), ComposeValue.unwrap(shape) as Shape))

    /**
     * Never returns normally; it always throws ArithmeticException with this message.
     */
    @JvmStatic
    fun throwIndexOverflow(): Unit = throw ArithmeticException("Index overflow has happened.")
}

object GraphicsUtils {
    /**
     * Clips the drawing to the unwrapped shape.
     */
    @JvmStatic
    fun clipToShape(modifier: UiModifier, shape: ShapeSpec): UiModifier = UiModifier.of(modifier.clip(ComposeValue.unwrap(shape) as Shape))

    /** Copies the platform matrix into the 4x4 values of a Compose Matrix (ui-graphics' Matrix.setFrom). */
    @JvmStatic
    fun copyMatrixToArray(matrix: android.graphics.Matrix, values: FloatArray) = Matrix(values).setFrom(matrix)
}

object UiHelpers {
    /** Modifier.offset { }: the lambda gets the Density and gives x (high 32 bits) and y (low 32) in pixels. */
    @JvmStatic
    fun offsetBy(offset: (Any?) -> Any?): UiModifier = UiModifier.of(Modifier.offset {
        // The lambda gets the Density as this and must return a Long; any other result throws
        // ClassCastException.
        val packed = offset.invoke(this) as Long
        // x comes from an arithmetic shift of the high word and y from the low 32 bits:
        // 0x0000000A00000014 gives x 10, y 20.
        IntOffset((packed shr 32).toInt(), packed.toInt())
    })

    /**
     * Press interactions are reported to source, and indication null draws no ripple.
     */
    @JvmStatic
    fun clickableWithSource(modifier: UiModifier, source: InteractionTracker, indication: Any?, enabled: Boolean, onClick: Callback0, defaults: Int): UiModifier =
        UiModifier.of(modifier.clickable(source, null) { onClick.invoke() })

    /**
     * This clickable overload uses the theme's default indication.
     */
    @JvmStatic
    fun clickableModifier(modifier: UiModifier, enabled: Boolean, label: Any?, onClick: Callback0, defaults: Int): UiModifier =
        UiModifier.of(modifier.clickable { onClick.invoke() })

    /**
     * Walks up the view tree and gives null when no ancestor has a lifecycle owner set.
     */
    @JvmStatic fun lifecycleOwnerOf(view: android.view.View): androidx.lifecycle.LifecycleOwner? =
        view.findViewTreeLifecycleOwner()

    /** A packed text size in sp (TextUnit's unit type 1 in the high word, the float bits in the low). */
    @JvmStatic fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xffffffffL)

    @JvmStatic fun colorFromInt(argb: Int): Long = Checks.color(argb.toLong())

    @JvmStatic fun colorFromLong(argb: Long): Long = Checks.color(argb)

    /**
     * Negative when first is smaller, 0 when the two are equal, positive otherwise.
     */
    @JvmStatic fun compareInts(first: Int, second: Int): Int = first.compareTo(second)
}

/** A MutableInteractionSource (foundation). */
class InteractionTracker : MutableInteractionSource by MutableInteractionSource()

object PointerInputFunctions {
    /**
     * When key changes, the handler is cancelled and started again.
     */
    @JvmStatic
    fun pointerInput(modifier: UiModifier, key: Any?, handler: PointerInputEventHandler): UiModifier =
        UiModifier.of(modifier.pointerInput(key, handler))
}

/** Modifier.pointerInput(key1, key2, handler) as the floating menu builds it. */
class GestureInputElement(key1: Any?, key2: Any?, handler: PointerInputEventHandler, defaults: Int) :
    UiModifier.Wrapped(Modifier.pointerInput(key1, key2, handler))

/** ImageVector.Builder. */
class VectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long,
    blendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    /**
     * The default size is in dp and the viewport in path units: 24 by 24 with a 24 by 24 viewport
     * maps one path unit to one dp.
     */
    @JvmField val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

    /**
     * Call this after all paths are added; an ImageVector.Builder can build only once.
     */
    fun build(): VectorImage = VectorImage(builder.build())

    companion object {
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: java.util.ArrayList<*>, fill: SolidBrush) {
            // The cast is unchecked, so nodes must hold only PathNode values or a wrong element
            // fails later, when the path is used. The fill is a solid color made from the brush's
            // packed long.
            builder.builder.addPath(pathData = nodes as List<PathNode>, fill = SolidColor(fill.color.color()))
        }
    }
}

/** The ContentPaste icon of the material icons package. */
object PasteIcons {
    /**
     * Wraps the material icons' ContentPaste vector in the app's VectorImage.
     */
    @JvmStatic fun icon(): VectorImage = VectorImage(Icons.Filled.ContentPaste)
}
