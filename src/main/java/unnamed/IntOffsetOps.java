/*
 * Compares two packed offsets; because both coordinates share one long, equal means x and y both
 * match.
 */
package unnamed;

/** Operations on packed int offsets (x in the high 32 bits, y in the low). */
public final class IntOffsetOps {
    private IntOffsetOps() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
