/*
 * Compares two packed sizes; because both dimensions share one long, equal means width and height
 * both match.
 */
package unnamed;

/** Operations on packed int sizes (width in the high 32 bits, height in the low). */
public final class IntSizeOps {
    private IntSizeOps() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
