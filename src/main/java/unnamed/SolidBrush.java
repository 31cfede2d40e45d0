package unnamed;

/** Compose's SolidColor brush (a packed Color) as the floating menu names it. */
public class SolidBrush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }
}
