/*
 * Steps from first to last inclusive and tracks the end with a flag instead of comparing next
 * against last. Because of this, a range that ends at Integer.MAX_VALUE stops without wrapping
 * around.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks an {@link IndexRange}; {@link #hasNextValue} tells whether {@link #nextInt()} has a value. */
public final class IndexRangeIterator implements Iterator<Integer> {
    private final int last;
    private int next;
    public boolean hasNextValue;

    IndexRangeIterator(int first, int last) {
        this.last = last;
        this.next = first;
        // A range such as (3, 2) starts out exhausted.
        this.hasNextValue = first <= last;
    }

    public int nextInt() {
        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        int value = next;
        // Reaching last clears the flag instead of incrementing, so next never steps past last.
        if (value == last) {
            hasNextValue = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public Integer next() {
        // Boxes the value from nextInt; callers that want no boxing call nextInt directly.
        return nextInt();
    }
}
