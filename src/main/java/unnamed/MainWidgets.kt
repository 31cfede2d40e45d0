/*
 * Turns values packed in Longs and Ints into Compose colours, text sizes and alignments, and
 * forwards the widget calls of MainActivity's composables to the matching helpers or to the real
 * Compose functions. The grid, pull-to-refresh, remembered list state and texts run their Compose
 * code inside UiComposerImpl.emit; the other wrappers pass their arguments through unchanged.
 * Values of 0 fall back to Compose defaults.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import ru.raldara.vdi.MainActivity

import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// The Material and layout widgets MainActivity's hand-written composables call, each handing on to
// the real Compose function. Colours and text sizes come packed in Longs as the compiler passes them;
// 0 means "not given" (the default applies).

/** A packed Compose colour, or Unspecified for 0. */
internal fun colorOf(packed: Long): Color = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

/** A packed Compose text size (unit type in the high word, float bits in the low), or Unspecified for 0. */
internal fun textUnitOf(packed: Long): TextUnit = when (packed ushr 32) {
    // The high 32 bits pick the unit and the low 32 bits hold the float's raw bits. For example,
    // (1 shl 32) or 14f.toRawBits() gives 14.sp, type 2 gives em, and 0 or any other type gives
    // Unspecified.
    1L -> Float.fromBits(packed.toInt()).sp
    2L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/**
 * Reads an untyped slot as an optional composable; null stays null.
 */
@Suppress("UNCHECKED_CAST")
internal fun slot(content: Any?): (@Composable () -> Unit)? = content as (@Composable () -> Unit)?

object Rounded {
    @JvmStatic fun corners(radius: Float): ShapeSpec = Shapes.rounded(radius)
}

object Outlines {
    @JvmField val rectangle: ShapeSpec = SharedFunctions.rectangleShape
}

object Weights {
    @JvmField val tileWeight = FontWeight.Medium
    @JvmField val headerWeight = FontWeight.Bold
}

/** A text alignment by its Compose value (3 = centre). */
class TextAlignment(@JvmField val value: Int) {
    /**
     * Maps 1 to 6 onto the Compose alignments; for example, 3 gives Center, and 0 or any value
     * outside 1 to 6 gives Unspecified.
     */
    val align: TextAlign
        get() = when (value) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            5 -> TextAlign.Start
            6 -> TextAlign.End
            else -> TextAlign.Unspecified
        }
}

/** The selected tile's border: Modifier.border with the given width, solid brush and shape. */
class BorderModifier(width: Float, brush: SolidBrush, shape: ShapeSpec) :
    UiModifier.Wrapped(Modifier.border(width.dp, SolidColor(colorOf(brush.color)), ComposeValue.unwrap(shape) as Shape))

/** The server grid's columns: as many 150 dp tiles as fit. */
class GridState {
    /**
     * Returns a new Adaptive spec on each read: as many columns of at least 150 dp as fit, widened
     * to fill the row. For example, 360 dp with no spacing gives 2 columns of 180 dp.
     */
    val cells: GridCells get() = GridCells.Adaptive(150.dp)
}

/** The workplaces' ids in display order: a snapshot list the tiles reorder by dragging. */
class StateList : MutableList<String> by SnapshotStateList()

object Materials {
    @JvmStatic fun materializeModifier(composer: UiComposerImpl, modifier: Modifier): UiModifier =
        UiFunctions.materializeModifier(composer, modifier)

    @JvmStatic
    fun alertDialog(
        onDismiss: Action, confirm: ComposableBlock, modifier: UiModifier?, dismiss: ComposableBlock?, title: ComposableBlock?,
        text: ComposableBlock?, shape: Any?, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long,
        properties: Any?, composer: UiComposerImpl, changed: Int, defaults: Int
    ) = Components.alertDialog(onDismiss, confirm, modifier, dismiss, title, text, shape, containerColor, iconColor,
        titleColor, textColor, properties, composer, changed, defaults)
}

/** The progress card: Surfaces.surface. */
object Card {
    /**
     * A null modifier becomes the empty modifier before the call.
     */
    @JvmStatic
    fun show(
        modifier: UiModifier?, shape: ShapeSpec, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: ComposableBlock, composer: UiComposerImpl, changed: Int, defaults: Int
    ) = Surfaces.surface(modifier ?: EmptyModifier.INSTANCE, shape, color, contentColor, tonalElevation, shadowElevation, content,
        composer, changed, defaults)
}

/** material3 Text as MainActivity calls it: Labels.text. */
object TextLine {
    @JvmStatic
    fun draw(
        text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        align: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: UiComposerImpl, changed: Int, changed1: Int, defaults: Int
    ) = Labels.text(text, modifier, color, fontSize, fontWeight, letterSpacing, align, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults)
}

object IconView {
    @JvmStatic
    fun show(icon: ImageVector, description: String?, modifier: UiModifier?, tint: Long, composer: UiComposerImpl, changed: Int, defaults: Int) =
        IconComposables.icon(VectorImage(icon), description, modifier, tint, composer, changed, defaults)
}

/** MainActivity's plain texts (TextContent kinds 0-2) and the biometry offer's answer buttons. */
object MainTexts {
    /**
     * Kind 0 shows a spinner beside the text, kind 1 a fixed label that ignores text, and any
     * other kind the text alone.
     */
    @JvmStatic
    fun show(text: String, kind: Byte, composer: UiComposerImpl) = composer.emit {
        when (kind.toInt()) {
            0 -> Row(Modifier.padding(24.dp), verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(28.dp))
                Spacer(Modifier.width(16.dp))
                Text(text)
            }
            1 -> Text("\u0412\u0445\u043e\u0434 \u043f\u043e \u0431\u0438\u043e\u043c\u0435\u0442\u0440\u0438\u0438")
            else -> Text(text)
        }
    }

    @JvmStatic
    fun answerButton(activity: MainActivity, yes: Boolean, composer: UiComposerImpl) = composer.emit {
        // Passes yes to answerBiometricPrompt; yes also picks which of the two fixed labels is
        // shown.
        TextButton({ activity.answerBiometricPrompt(yes) }) { Text(if (yes) "\u0414\u0430" else "\u041d\u0435\u0442") }
    }
}

object PullStates {
    /**
     * Relies on emit running its block before it returns: rememberLazyListState is captured into
     * state and then wrapped. If the block did not run, state!! would throw.
     */
    @JvmStatic fun remember(composer: UiComposerImpl): ListScrollState {
        var state: LazyListState? = null
        composer.emit { state = rememberLazyListState() }
        return ListScrollState(state!!)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
object Layouts {
    /** LazyVerticalGrid with the given cells, padding modifier and spacing. */
    @JvmStatic
    fun lazyGrid(
        cells: GridState, modifier: Modifier, state: Any?, contentPadding: Any?, horizontal: Spacing, vertical: Spacing,
        fling: Any?, reverse: Boolean, userScroll: Any?, content: (Any?) -> Any?, composer: UiComposerImpl, changed: Int, defaults: Int
    ) = composer.emit {
        // The cells, modifier, spacing and item builder reach LazyVerticalGrid. The builder is
        // cast to a LazyGridScope receiver lambda and gets the grid scope as its argument, as
        // RetryBlock.invoke expects.
        @Suppress("UNCHECKED_CAST")
        LazyVerticalGrid(cells.cells, modifier.real(), verticalArrangement = vertical, horizontalArrangement = horizontal,
            content = content as LazyGridScope.() -> Unit)
    }

    /** material3 PullToRefreshBox around the content (a composable with the box scope). */
    @JvmStatic
    fun pullToRefresh(
        refreshing: Boolean, onRefresh: Action, modifier: Modifier, state: Any?, alignment: Any?, indicator: Any?,
        content: Any, composer: UiComposerImpl, changed: Int
    ) = composer.emit {
        // The refresh callback runs onRefresh. content must be a ComposableBlock, and it is shown
        // with an empty ContentInsets object as its scope.
        PullToRefreshBox(refreshing, { onRefresh.run() }, modifier.real()) {
            (content as ComposableBlock).ShowIn(object : ContentInsets {})
        }
    }
}

