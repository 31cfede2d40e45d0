/*
 * Each constant is computed once at class load by passing a 32-bit ARGB literal through
 * Checks.color.
 */
package unnamed;

/** The app's colors (packed Compose colors). */
public final class Palette {
    /** The color of a destructive action. */
    public static final long WARNING = Checks.color(0xFFE5484DL);
    /** The main screen's cards, accent and secondary text. */
    public static final long surface = Checks.color(0xFF2B2F36L);
    public static final long primary = Checks.color(0xFF4FA3FFL);
    public static final long secondaryText = Checks.color(0xFFB0B6C0L);

    private Palette() {
    }
}
