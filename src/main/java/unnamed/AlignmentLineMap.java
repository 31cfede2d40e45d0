/*
 * Records alignment-line positions in two parallel arrays, where one index pairs a line with its
 * position. put either overwrites the position of a known line or appends a new line.
 */
package unnamed;

import java.util.Arrays;

/** The positions of a layout's alignment lines: values[i] is the position of the line at index i. */
public final class AlignmentLineMap {
    private AlignmentLineKey[] keys = new AlignmentLineKey[0];
    public int[] values = new int[0];

    /** The index of the line, or -1. */
    public int indexOf(AlignmentLineKey line) {
        for (int i = 0; i < keys.length; i++) {
            // Lines are matched by equals in a linear scan, so a lookup costs more as lines are
            // added.
            if (keys[i].equals(line)) {
                return i;
            }
        }
        return -1;
    }

    public void put(AlignmentLineKey line, int position) {
        int index = indexOf(line);
        // A new line grows both arrays by exactly one slot so they stay the same length. For
        // example, put(a, 5), put(b, 7), put(a, 9) leaves keys [a, b] and values [9, 7].
        if (index < 0) {
            index = keys.length;
            keys = Arrays.copyOf(keys, index + 1);
            values = Arrays.copyOf(values, index + 1);
            keys[index] = line;
        }
        values[index] = position;
    }
}
