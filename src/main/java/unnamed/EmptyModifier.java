/*
 * Single instance wrapping Modifier.Companion, which adds no behavior; the private constructor
 * prevents any other instance.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/** The empty Modifier (Modifier.Companion) as the session screen names it. */
public class EmptyModifier extends UiModifier.Wrapped {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
        super(Modifier.Companion);
    }
}
