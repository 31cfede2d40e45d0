package unnamed;

/** The Compose composer as the floating menu names it; implemented by UiComposerImpl. */
public interface ComposerApi {
}
