package unnamed;

/** The Compose composer as the app's code names it; implemented by UiComposerImpl. */
public interface UiComposer {
}
