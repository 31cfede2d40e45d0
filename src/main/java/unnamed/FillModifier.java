package unnamed;

import androidx.compose.ui.Modifier;

/** A fill-size modifier (foundation's FillElement) as the app's code names it. */
public class FillModifier extends UiModifier.Wrapped {
    public FillModifier(Modifier inner) {
        super(inner);
    }
}
