package unnamed;

import androidx.collection.MutableScatterMap;

/**
 * A hash map in flat arrays: androidx MutableScatterMap. getA(), getB() and getC() give its control
 * bytes, keys and values; g and b look a key up.
 */
public final class FlatMap {
    public final MutableScatterMap<Object, Object> map = new MutableScatterMap<>();

    public long[] getA() {
        return map.metadata;
    }

    public Object[] getB() {
        return map.keys;
    }

    public Object[] getC() {
        return map.values;
    }

    /** The value under the key, or null. */
    public Object g(Object key) {
        return map.get(key);
    }

    /** Whether the key is in the map. */
    public boolean b(Object key) {
        return map.contains(key);
    }
}
