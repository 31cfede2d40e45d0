package unnamed;

import androidx.collection.MutableIntSet;

/** A set of ints: androidx MutableIntSet; a adds, e removes. */
public final class IntIdSet {
    public final MutableIntSet set = new MutableIntSet();

    public boolean a(int element) {
        return set.add(element);
    }

    public boolean e(int element) {
        return set.remove(element);
    }
}
