/*
 * A singleton that calls Compose's BoxScopeInstance.align from code outside a BoxScope lambda.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Compose's BoxScope instance, whose align() places a child inside a hand-written Box. */
public final class BoxScope {
    public static final BoxScope instance = new BoxScope();

    private BoxScope() {
    }

    public UiModifier align(Modifier modifier, Alignment alignment) {
        // The modifier is unwrapped before align, and the result is wrapped with UiModifier.of.
        return UiModifier.of(BoxScopeInstance.INSTANCE.align((Modifier) ComposeValue.unwrap(modifier), alignment));
    }
}
