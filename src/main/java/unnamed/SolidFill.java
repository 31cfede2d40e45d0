package unnamed;

/** Compose's SolidColor brush as the session screen names it. */
public final class SolidFill extends SolidBrush {
    public SolidFill(long color) {
        super(color);
    }
}
