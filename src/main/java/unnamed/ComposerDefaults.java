package unnamed;

/** Composer.Empty as the floating menu names it. */
public final class ComposerDefaults {
    public static final EmptyMarker empty = ComposerState.EMPTY;

    private ComposerDefaults() {
    }
}
