/*
 * Boxes one packed Compose color long; WHITE and BLACK are computed once through Checks.color from
 * opaque ARGB values.
 */
package unnamed;

/** A boxed Compose Color (its packed value); WHITE and BLACK are the packed sRGB colors. */
public final class ColorValue {
    public static final long WHITE = Checks.color(0xFFFFFFFFL);
    public static final long BLACK = Checks.color(0xFF000000L);
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
