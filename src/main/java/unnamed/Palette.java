package unnamed;

/** The app's colors (packed Compose colors). */
public final class Palette {
    /** The color of a destructive action. */
    public static final long WARNING = Checks.color(0xFFE5484DL);

    private Palette() {
    }
}
