/*
 * Keeps the packed color long as given; nothing is unpacked here.
 */
package unnamed;

/** Compose's SolidColor brush (a packed Color). */
public class SolidBrush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }
}
