/*
 * Re-exports UiComposerImpl.EMPTY; the private constructor prevents any instance.
 */
package unnamed;

/** Composer.Empty as the floating menu reads it. */
public final class ComposerDefaults {
    public static final EmptyMarker empty = UiComposerImpl.EMPTY;

    private ComposerDefaults() {
    }
}
