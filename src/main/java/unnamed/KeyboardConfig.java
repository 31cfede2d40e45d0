package unnamed;

/** How the soft keyboard is set up for a text field. */
public final class KeyboardConfig {
}
