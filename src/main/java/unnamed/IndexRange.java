/*
 * Describes an inclusive int range and returns a fresh iterator on each call, so one range can be
 * walked many times. When first is greater than last, the walk is empty.
 */
package unnamed;

import java.util.Iterator;

/** A closed range of ints, iterated upwards. */
public final class IndexRange implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexRangeIterator(first, last);
    }
}
