/*
 * Wraps the workplaces list's layout so that callers can pass its pieces in loose or wrapped form.
 * ListScrollState carries the real LazyListState that PullStates remembers.
 * ComposableFunctions.lazyColumn unwraps that state, the two modifiers and the item builder, then
 * emits a real LazyColumn through the composer. The two selection helpers take the arguments their
 * callers pass and return at once.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier

// The layout pieces TerminalScreenContent (the workplaces list) names, each the real Compose one.

/** The alignment lambda of the list's arrangements, as the workplaces list names it (an Errors). */
class ArrangementAlignment(kind: Byte) : Errors(kind)

/** The workplaces list's scroll state (a LazyListState, remembered by PullStates). */
class ListScrollState(@JvmField val state: LazyListState)

/** The pull-to-refresh box's content scope as TerminalScreenContent casts it. */
interface ContentInsets

/**
 * Only lazyColumn draws, through UiComposerImpl.emit; the other two functions return without
 * emitting.
 */
object ComposableFunctions {
    /** LazyColumn filling the modifier, padded, with the given state and spacing. */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier, padding: Modifier, state: ListScrollState, contentPadding: PaddingValues?, vertical: Arrangement.Vertical,
        horizontal: Any?, fling: Any?, reverse: Boolean, userScroll: Any?, content: (Any?) -> Any?, composer: UiComposerImpl, changed: Int, defaults: Int
    ) = composer.emit {
        // The item builder arrives as a plain one-argument function. Casting it to a LazyListScope
        // receiver lambda works because both are one-argument functions, so the builder gets the
        // list scope as its argument, as ServerListContent.invoke expects. The outer modifier
        // comes before the padding in the chain.
        @Suppress("UNCHECKED_CAST")
        LazyColumn(modifier.real().then(padding.real()), state.state, verticalArrangement = vertical, content = content as LazyListScope.() -> Unit)
    }

    /** A text field's selection toolbar and handles. A stand-in that composes nothing: TextFieldSelection holds no selection to show. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun selectionToolbarAndHandles(selection: TextFieldSelection?, show: Boolean, composer: UiComposerImpl, changed: Int) {
    }

    /** A text field's cursor handle. A stand-in that composes nothing: TextFieldSelection holds no cursor to show. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun cursorHandle(selection: TextFieldSelection?, composer: UiComposerImpl, changed: Int) {
    }
}
