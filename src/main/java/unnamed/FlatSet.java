/*
 * Same layout as FlatMap, for a MutableScatterSet: metadata marks which element slots are full,
 * and both arrays are returned uncopied.
 */
package unnamed;

import androidx.collection.MutableScatterSet;

/** A hash set in flat arrays: androidx MutableScatterSet. getMetadata() and getElements() give its control bytes and elements. */
public final class FlatSet {
    public final MutableScatterSet<Object> set = new MutableScatterSet<>();

    public long[] getMetadata() {
        return set.metadata;
    }

    public Object[] getElements() {
        return set.elements;
    }
}
