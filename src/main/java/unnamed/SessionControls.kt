/*
 * Draws the session screen's overlay controls in Compose and feeds input back through callbacks:
 * each bar key goes to onNavKey, and a dragged menu handle is reported as screen fractions. The
 * menu's state lives in remembered holders that the gesture handler classes read and write from
 * pointer input. Positions travel as two floats packed into a Long, in pixels while dragging and
 * in fractions once the drag ends.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.unit.dp

/** The session screen's overlay controls: the service-key bar and the floating round menu. */
object SessionControls {
    /**
     * tap and latch differ only in the NavKey latch flag; the extended flag defaults to false.
     */
    private fun tap(label: String, code: Int, extended: Boolean = false) = NavKey(SpecialKey(label, code, extended), false)
    private fun latch(label: String, code: Int, extended: Boolean = false) = NavKey(SpecialKey(label, code, extended), true)

    /** The bar's keys: modifiers latch until the next key; the others are tapped. */
    private val keys: List<NavKey> = listOf(
        tap("Esc", 0x01), tap("Tab", 0x0F), latch("Ctrl", 0x1D), latch("Alt", 0x38), latch("Shift", 0x2A),
        latch("Win", 0x5B, true), tap("Del", 0x53, true), tap("←", 0x4B, true), tap("↑", 0x48, true),
        tap("↓", 0x50, true), tap("→", 0x4D, true), tap("Home", 0x47, true), tap("End", 0x4F, true),
        tap("PgUp", 0x49, true), tap("PgDn", 0x51, true),
    ) + (1..12).map { tap("F$it", if (it <= 10) 0x3A + it else 0x4C + it) }

    /** The service-key bar: latched keys show switched on; Ctrl+Alt+Del; hide keyboard while it is open. */
    @JvmStatic
    fun keysBar(
        latched: Set<*>, onNavKey: (Any?) -> Any?, ctrlAltDel: Action, hideKeyboard: Action?, modifier: UiModifier,
        composer: UiComposerImpl, changed: Int,
    ) = composer.emit {
        // The padding sits inside the scrolling content, so the bar scrolls sideways when the keys
        // do not fit.
        Row(
            modifier.real().fillMaxWidth().background(Color(0xE0202124)).horizontalScroll(rememberScrollState())
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // keys ends with F1 to F12: up to F10 the code is 0x3A plus n (F1 gives 0x3B, F10
            // gives 0x44), after that 0x4C plus n (F11 gives 0x57, F12 gives 0x58).
            for (key in keys) {
                // A key shows as on when its SpecialKey is in latched, so highlighting relies on
                // SpecialKey equality; the click hands the whole NavKey to onNavKey.
                KeyButton(key.key.label, key.key in latched) { onNavKey.invoke(key) }
            }
            // Never shown as latched, and handled by its own action rather than onNavKey.
            KeyButton("Ctrl+Alt+Del", false) { ctrlAltDel.run() }
            if (hideKeyboard != null) {
                KeyButton("Скрыть клавиатуру", false) { hideKeyboard.run() }
            }
        }
    }

    @Composable
    private fun KeyButton(label: String, on: Boolean, onClick: () -> Unit) {
        TextButton(
            onClick,
            colors = ButtonDefaults.textButtonColors(
                containerColor = if (on) Color(0xFF2F6FE4) else Color(0x26FFFFFF), contentColor = Color.White,
            ),
        ) { Text(label) }
    }

    /**
     * The floating round menu over the whole screen: position is the handle's start as fractions of
     * the screen (x high 32 bits, y low 32); onMoved gets the new fractions after a drag.
     */
    @JvmStatic
    fun floatingMenu(items: List<*>, position: Long, onMoved: (Any?) -> Any?, bottomInset: Float, composer: UiComposerImpl, changed: Int) =
        composer.emit {
            // center starts null; DragGestureHandler casts it to OffsetBox when a drag starts, so
            // it must be set by then.
            val center = remember { Ranges.stateOf(null) }
            // Starts collapsed; the tap handler toggles it and a drag start clears it.
            val expanded = remember { Ranges.stateOf(false) }
            BoxWithConstraints(Modifier.fillMaxSize()) {
                // Constraints are in pixels, so the selector content works in pixels of the area
                // the box fills.
                val scope = ConstrainedScope(constraints.maxWidth, constraints.maxHeight)
                // Keyed on onMoved, so a new wrapper is made only when the callback itself
                // changes.
                val onSelect = remember(onMoved) { MenuMoved(onMoved) }
                CircularSelectorContent(position, bottomInset, items, onSelect, center, expanded)
                    .invoke(scope, UiComposerImpl.wrap(currentComposer), 0)
            }
        }
}

/** Hands the floating menu's new position to the screen's callback. */
private class MenuMoved(private val onMoved: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = onMoved.invoke(p1)
}

/**
 * Puts x's float bits in the high half and y's in the low; the mask stops a negative y's
 * sign-extended bits from overwriting x. Unpack with shr 32 and toInt, then Float.fromBits.
 */
private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** The floating menu's handle tap (kind 1): expands or collapses the menu. */
class ToggleGestureHandler(private val expanded: StateHolder, private val kind: Byte) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // A null value counts as collapsed, so the first tap expands.
        detectTapGestures(onTap = { expanded.value = expanded.value != true })
    }
}

/**
 * Dragging the floating menu's handle: it collapses the menu, moves the handle within the padding
 * from the edges (the stored offset), and at the end reports the position as screen fractions.
 */
class DragGestureHandler(
    private val expanded: StateHolder,
    private val center: StateHolder,
    private val offset: StateHolder,
    private val onSelect: (Any?) -> Any?,
    private val width: Float,
    private val height: Float,
    private val padding: Float,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The handle's position is tracked locally in pixels for one gesture, seeded from center
        // on start and clamped on every move.
        var position = Offset.Zero
        detectDragGestures(
            onDragStart = {
                expanded.value = false
                val packed = (center.value as OffsetBox).packedValue
                position = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
            },
            onDragEnd = { onSelect.invoke(PackedOffset(pack(position.x / width, position.y / height))) },
        ) { change, amount ->
            change.consume()
            // Clamps each axis to padding from both edges; width and height must be at least twice
            // padding, or coerceIn throws.
            position = Offset(
                (position.x + amount.x).coerceIn(padding, width - padding),
                (position.y + amount.y).coerceIn(padding, height - padding),
            )
            // offset gets pixels during the drag, while onSelect gets fractions at the end: a
            // handle at 540 by 1200 in a 1080 by 2400 area reports 0.5 and 0.5.
            offset.value = OffsetBox(pack(position.x, position.y))
        }
    }
}
