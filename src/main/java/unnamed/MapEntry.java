/*
 * An immutable key-value pair whose equality and hashing come from SimpleImmutableEntry, so only
 * key and value count; kind is carried alongside and takes no part in equals.
 */
package unnamed;

import java.util.AbstractMap;

/** A map entry of a key and its value; kind 1 is an entry of a hash map in flat arrays. */
public final class MapEntry extends AbstractMap.SimpleImmutableEntry {
    public final int kind;

    public MapEntry(Object key, Object value, int kind) {
        super(key, value);
        this.kind = kind;
    }
}
