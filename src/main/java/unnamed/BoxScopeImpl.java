/*
 * A singleton with the same align as BoxScope, but it takes the app's own modifier and alignment
 * types.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;

/** BoxScope's align modifier (foundation BoxScopeInstance). */
public final class BoxScopeImpl {
    public static final BoxScopeImpl INSTANCE = new BoxScopeImpl();

    private BoxScopeImpl() {
    }

    public UiModifier align(UiModifier modifier, BoxAlignment alignment) {
        // Here the alignment is unwrapped and the modifier goes in as it is.
        return UiModifier.of(BoxScopeInstance.INSTANCE.align(modifier, (Alignment) ComposeValue.unwrap(alignment)));
    }
}
