/*
 * Exposes a MutableScatterMap's internal arrays without copying. Each long in metadata packs eight
 * slot control bytes, and a slot index selects the same entry in keys and values; only slots
 * marked full hold live data. Inserting can resize the map and replace these arrays, so re-read
 * them after any change.
 */
package unnamed;

import androidx.collection.MutableScatterMap;

/**
 * A hash map in flat arrays: androidx MutableScatterMap. getMetadata(), getKeys() and getValues()
 * give its control bytes, keys and values; get and contains look a key up.
 */
public final class FlatMap {
    public final MutableScatterMap<Object, Object> map = new MutableScatterMap<>();

    public long[] getMetadata() {
        return map.metadata;
    }

    public Object[] getKeys() {
        return map.keys;
    }

    public Object[] getValues() {
        return map.values;
    }

    /** The value under the key, or null. */
    public Object get(Object key) {
        return map.get(key);
    }

    /** Whether the key is in the map. */
    public boolean contains(Object key) {
        return map.contains(key);
    }
}
