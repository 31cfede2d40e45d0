package unnamed;

/**
 * The composer's "nothing remembered yet" marker: UiComposerImpl hands this object out wherever
 * the real Composer.Empty comes back.
 */
public final class Sentinel extends EmptyMarker {
}
