package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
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
    1L -> Float.fromBits(packed.toInt()).sp
    2L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

@Suppress("UNCHECKED_CAST")
internal fun slot(content: Any?): (@Composable () -> Unit)? = content as (@Composable () -> Unit)?

object Rounded {
    @JvmStatic fun corners(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object Outlines {
    @JvmField val rectangle: Shape = RectangleShape
}

object Weights {
    @JvmField val tileWeight = FontWeight.Medium
    @JvmField val headerWeight = FontWeight.Bold
}

/** A text alignment by its Compose value (3 = centre). */
class TextAlignment(@JvmField val value: Int) {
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
class BorderModifier(width: Float, brush: SolidBrush, shape: Shape) :
    UiModifier.Wrapped(Modifier.border(width.dp, SolidColor(colorOf(brush.color)), shape))

/** The server grid's columns: as many 150 dp tiles as fit. */
class GridState {
    val cells: GridCells get() = GridCells.Adaptive(150.dp)
}

/** The workplaces' ids in display order: a snapshot list the tiles reorder by dragging. */
class ServerListModel : MutableList<String> by SnapshotStateList()
typealias StateList = ServerListModel

object Materials {
    @JvmStatic fun materializeModifier(composer: ComposeWriter, modifier: Modifier): Modifier =
        NodeBuilders.materialize(composer, modifier)

    /** material3 AlertDialog: (onDismiss, confirm, modifier, dismiss, title, text, shape, 4 colours, properties). */
    @JvmStatic
    fun alertDialog(
        onDismiss: Action, confirm: Any, modifier: Modifier?, dismiss: Any?, title: Any?, text: Any?, shape: Shape?,
        containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: Any?,
        composer: ComposeWriter, changed: Int, defaults: Int
    ) = composer.emit {
        AlertDialog(
            onDismissRequest = { onDismiss.run() }, confirmButton = slot(confirm)!!, modifier = modifier ?: Modifier,
            dismissButton = slot(dismiss), title = slot(title), text = slot(text)
        )
    }
}

/** The progress card: a material3 Surface. */
object Card {
    @JvmStatic
    fun show(
        modifier: Modifier?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any, composer: ComposeWriter, changed: Int, defaults: Int
    ) = composer.emit {
        Surface(modifier ?: Modifier, shape, colorOf(color), tonalElevation = tonalElevation.dp, shadowElevation = shadowElevation.dp, content = slot(content)!!)
    }
}

/** material3 Text with the arguments the compiler passes. */
object TextLine {
    @JvmStatic
    fun draw(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        align: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: ComposeWriter, changed: Int, changed1: Int, defaults: Int
    ) = composer.emit {
        Text(
            text, modifier ?: Modifier, colorOf(color), textUnitOf(fontSize), fontWeight = fontWeight,
            textAlign = align?.align, overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE
        )
    }
}

object IconView {
    @JvmStatic
    fun show(icon: ImageVector, description: String?, modifier: Modifier, tint: Long, composer: ComposeWriter, changed: Int, defaults: Int) =
        composer.emit { Icon(icon, description, modifier, colorOf(tint)) }
}

object PullStates {
    @JvmStatic fun remember(composer: ComposeWriter): ListScrollState {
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
        fling: Any?, reverse: Boolean, userScroll: Any?, content: Block, composer: ComposeWriter, changed: Int, defaults: Int
    ) = composer.emit {
        @Suppress("UNCHECKED_CAST")
        LazyVerticalGrid(cells.cells, modifier, verticalArrangement = vertical, horizontalArrangement = horizontal,
            content = content as LazyGridScope.() -> Unit)
    }

    /** material3 PullToRefreshBox around the content (a composable with the box scope). */
    @JvmStatic
    fun pullToRefresh(
        refreshing: Boolean, onRefresh: Action, modifier: Modifier, state: Any?, alignment: Any?, indicator: Any?,
        content: Any, composer: ComposeWriter, changed: Int
    ) = composer.emit {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function3<Any?, Composer, Int, Any?>
        PullToRefreshBox(refreshing, { onRefresh.run() }, modifier) {
            body.invoke(object : ContentInsets {}, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
