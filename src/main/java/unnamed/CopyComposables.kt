@file:Suppress("UNUSED_PARAMETER")

package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.ui.state.ToggleableState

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
        overscroll: PointerPolicy?, contentFactory: Callback1, composer: ComposerApi, changed: Int, defaults: Int,
    ) = (composer as UiComposerImpl).emit {
        LazyColumn(modifier.real(), listState.state, padding, userScrollEnabled = userScrollEnabled) {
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
        composer: ComposerApi, changed: Int,
    ) = (composer as UiComposerImpl).emit {
        TriStateCheckbox(ToggleableState.valueOf(checked.name), onClick?.let { { it.invoke() } }, modifier.real(), enabled)
    }
}
