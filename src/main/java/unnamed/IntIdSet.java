/*
 * Wraps an androidx MutableIntSet, which stores ints unboxed. add and remove return whether the
 * set changed, so a duplicate add or a missing remove gives false.
 */
package unnamed;

import androidx.collection.MutableIntSet;

/** A set of ints: androidx MutableIntSet. */
public final class IntIdSet {
    public final MutableIntSet set = new MutableIntSet();

    public boolean add(int element) {
        return set.add(element);
    }

    public boolean remove(int element) {
        return set.remove(element);
    }
}
