/*
 * Unpacks ConstrainedScope's long: for example, 1080 << 32 | 1920 gives width 1080.0 and height
 * 1920.0.
 */
package unnamed;

/** The max width and height of a ConstrainedScope's constraints, in pixels. */
public final class ConstraintsOps {
    private ConstraintsOps() {
    }

    public static float maxWidth(long constraints) {
        return (int) (constraints >> 32);
    }

    public static float maxHeight(long constraints) {
        // The int cast keeps only the low 32 bits.
        return (int) constraints;
    }
}
