package unnamed;

import androidx.compose.runtime.Composer;

/** The composer as MainActivity names it: the composer bridge itself (see UiComposerImpl). */
public class ComposeWriter extends ComposerState {
    ComposeWriter(Composer real) {
        super(real);
    }
}
