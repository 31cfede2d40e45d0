/*
 * Packed color constants for the floating menu and the layout-bounds outlines, plus a helper that
 * replaces a color's alpha.
 */
package unnamed;

/**
 * Colors of the floating menu: white icons, the default path fill (black), and Color.copy(alpha);
 * and the blue of layout-bounds outlines.
 */
public final class ColorValues {
    public static final long contentColor = ColorValue.WHITE;
    public static final long pathFillColor = ColorValue.BLACK;
    public static final long boundsColor = Checks.color(0xFF0000FFL);

    private ColorValues() {
    }

    /** The packed sRGB color with its alpha (the top byte) replaced. */
    public static long withAlpha(float alpha, long color) {
        // Keeps bits 32 to 55 (the RGB), drops the low word and puts the rounded alpha in the top
        // byte: alpha 0.5 rounds to 128 (0x80).
        return (long) Math.round(alpha * 255.0F) << 56 | color & 0x00ffffff00000000L;
    }
}
