package unnamed;

/** Colors of the floating menu: white icons, the default path fill (black), and Color.copy(alpha). */
public final class ColorValues {
    public static final long contentColor = ColorValue.WHITE;
    public static final long pathFillColor = ColorValue.BLACK;

    private ColorValues() {
    }

    /** The packed sRGB color with its alpha (the top byte) replaced. */
    public static long withAlpha(float alpha, long color) {
        return (long) Math.round(alpha * 255.0F) << 56 | color & 0x00ffffff00000000L;
    }
}
