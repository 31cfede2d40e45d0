package unnamed;

/** The Compose composer as the text composables name it; implemented by UiComposerImpl. */
public interface sq {
}
