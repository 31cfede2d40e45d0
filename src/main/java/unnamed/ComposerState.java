package unnamed;

import androidx.compose.runtime.Composer;

/** The composer as the floating menu names it: the composer bridge itself (see UiComposerImpl). */
public class ComposerState extends UiComposerImpl {
    /** Handed out instead of the runtime's Composer.Empty marker. */
    public static final Sentinel EMPTY = new Sentinel();

    ComposerState(Composer real) {
        super(real);
    }
}
