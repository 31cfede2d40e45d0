package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The layout pieces TerminalScreenContent (the workplaces list) names, each the real Compose one.

/** A Compose modifier as the app's Java code holds it. */
interface UiModifier : Modifier

/** A plain modifier seen as a UiModifier. */
class ModifierOf(modifier: Modifier) : UiModifier, Modifier by modifier

object ModifierRoot {
    @JvmField val INSTANCE: UiModifier = ModifierOf(Modifier)
}

object PaddingModifiers {
    @JvmStatic fun padding(modifier: Modifier, all: Float): UiModifier = ModifierOf(modifier.padding(all.dp))
}

/** Modifier.fillMaxSize(). */
class FillModifier : UiModifier, Modifier by Modifier.fillMaxSize()

/** An arrangement spacing items by the given dp; the alignment part is the default. */
class SpacedArrangement(space: Float, alignment: Any?) : Spacing(space, alignment)

/** The alignment lambda an arrangement takes (0 horizontal, 1 vertical). */
class ArrangementAlignment(@JvmField val kind: Byte)

/** The workplaces list's scroll state (a LazyListState, remembered by PullStates). */
class ListScrollState(@JvmField val state: LazyListState)

/** The pull-to-refresh box's content scope as TerminalScreenContent casts it. */
interface ContentInsets

object ComposerSlots {
    @JvmField val EMPTY: Any = Composer.Empty
}

object ComposableFunctions {
    /** LazyColumn filling the modifier, padded, with the given state and spacing. */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier, padding: Modifier, state: ListScrollState, contentPadding: PaddingValues?, vertical: Arrangement.Vertical,
        horizontal: Any?, fling: Any?, reverse: Boolean, userScroll: Any?, content: Block, composer: UiComposerImpl, changed: Int, defaults: Int
    ) = runComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        LazyColumn(modifier.then(padding), state.state, verticalArrangement = vertical, content = content as LazyListScope.() -> Unit)
    }
}
