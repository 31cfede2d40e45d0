package unnamed;

import androidx.collection.MutableScatterSet;

/** A hash set in flat arrays: androidx MutableScatterSet. getA() and getB() give its control bytes and elements. */
public final class FlatSet {
    public final MutableScatterSet<Object> set = new MutableScatterSet<>();

    public long[] getA() {
        return set.metadata;
    }

    public Object[] getB() {
        return set.elements;
    }
}
