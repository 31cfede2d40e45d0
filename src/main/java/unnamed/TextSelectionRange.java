/*
 * Stores a character range as one long and gives its two ends in order.
 */
package unnamed;

/** A range of a text's characters: start and end packed into one long, start in the high 32 bits. */
public final class TextSelectionRange {
    public final long packed;

    public TextSelectionRange(long packed) {
        this.packed = packed;
    }

    /** The smaller end of the packed range. */
    public static int min(long packed) {
        return Math.min((int) (packed >> 32), (int) packed);
    }

    /** The larger end of the packed range. */
    public static int max(long packed) {
        // Example: start 7 and end 3 pack as 7 << 32 | 3; min gives 3 and max gives 7, so reversed
        // selections still come out ordered.
        return Math.max((int) (packed >> 32), (int) packed);
    }
}
