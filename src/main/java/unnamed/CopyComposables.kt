/*
 * Adapters from the app's composer calling convention to Compose library composables. Each entry
 * point hands UiComposerImpl.emit a lambda that calls a foundation or Material3 composable with
 * the subset of arguments that composable accepts. Where the composer parameter is typed
 * UiComposer, it is cast first, so a composer of another type throws ClassCastException. The
 * measure policy class works at layout time instead and takes no composer.
 */
@file:Suppress("UNUSED_PARAMETER")

package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Constraints

/**
 * Foundation's LazyColumn as the list's recomposition callback calls it: contentFactory adds the
 * items to the LazyListScope. The plain arrangement, alignment, fling and overscroll holders the
 * callback hands on carry no settings, so those keep LazyColumn's defaults.
 */
object ListComposables {
    @JvmStatic
    fun renderList(
        model: ContentModel?, modifier: UiModifier?, listState: ScrollListState, padding: SpacingSpec,
        arrangement: SlotConfig?, alignment: SlotOwner?, fling: UpdateOptions?, userScrollEnabled: Boolean,
        overscroll: PointerPolicy?, contentFactory: (Any?) -> Any?, composer: UiComposer, changed: Int, defaults: Int,
    ) = (composer as UiComposerImpl).emit {
        // padding lands in LazyColumn's third positional slot, contentPadding, and the scroll
        // state is unwrapped from listState. Apart from userScrollEnabled, the list keeps
        // LazyColumn's own defaults.
        LazyColumn(modifier.real(), listState.state, padding, userScrollEnabled = userScrollEnabled) {
            // Inside the content lambda, this is the LazyListScope, so the factory registers the
            // items there.
            contentFactory.invoke(this)
        }
    }
}

/**
 * Material3's TriStateCheckbox as the control's recomposition callback calls it: the checked value
 * shows, a click calls onClick. The plain shape, elevation, border and color holders carry no
 * settings, so those keep the checkbox's defaults.
 */
object ControlComposables {
    @JvmStatic
    fun control(
        enabled: Boolean, onClick: Callback0?, shape: ControlShape?, modifier: UiModifier?, container: Boolean,
        checked: CheckedValue, elevation: ElevationSpec?, border: BorderSpec?, colors: ColorSpec?,
        composer: UiComposer, changed: Int,
    ) = (composer as UiComposerImpl).emit {
        // valueOf maps by constant name: checked.name must be exactly On, Off or Indeterminate, or
        // IllegalArgumentException is thrown. A null onClick passes null rather than an empty
        // handler.
        TriStateCheckbox(ToggleableState.valueOf(checked.name), onClick?.let { { it.invoke() } }, modifier.real(), enabled)
    }
}

/**
 * Material3's DropdownMenuItem as the text menu's actions call it: a click runs the action. The
 * plain MenuItemState holds no label, so the item shows none.
 */
object MenuItems {
    /**
     * The text slot is an empty lambda. onClick runs action and discards its result, because the
     * handler returns Unit. The composer is already typed UiComposerImpl here, so no cast happens.
     */
    @JvmStatic
    fun itemContent(scope: MenuItemScopeImpl?, state: MenuItemState?, action: () -> Any?, composer: UiComposerImpl, changed: Int) =
        composer.emit { DropdownMenuItem({}, { action.invoke() }) }
}

/**
 * The measure policy of a text field's layout node, made from the field's state and settings. A
 * stand-in: the plain state types hold no text to lay out, so the node takes the smallest size its
 * constraints allow.
 */
class TextFieldLayout(
    state: TextFieldState?, selection: TextFieldSelection?, value: TextValue?, density: TextDensity?, onTextLayout: ((Any?) -> Any?)?,
    offsetMapper: OffsetMapper?, keyboard: KeyboardConfig?, focus: FocusPosition?, onValueChange: SelectionCallback?, flags: Int,
) : MeasurePolicy {
    /**
     * Measures no children and places nothing; the size is the minimum the constraints allow. For
     * example, minWidth 0 and minHeight 48 give a 0 × 48 node.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(constraints.minWidth, constraints.minHeight) {}
}
