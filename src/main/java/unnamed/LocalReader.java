/*
 * Reads the value stored for the local directly from the map's values, with no fallback to a
 * default.
 */
package unnamed;

/** Reads a composition local's value from a locals map. */
public final class LocalReader {
    private LocalReader() {
    }

    public static Object read(PersistentLocalsMap map, Object local) {
        return map.values.get(local);
    }
}
