package unnamed;

/** The Compose composer as the session screen names it; implemented by UiComposerImpl. */
public interface UiComposer {
}
