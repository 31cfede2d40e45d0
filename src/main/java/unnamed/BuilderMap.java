/*
 * Keeps a small map in insertion order in two parallel arrays: the key at index i has its value at
 * valuesArray[i], and only the first length slots are in use. put, clear and iterator removal go
 * through checkIsMutable, so after build() any change throws UnsupportedOperationException.
 * Lookups scan linearly with null-safe equality, and entrySet gives a view of mode 0 while
 * BuilderIterator walks the same arrays.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * A map kept in two parallel arrays in insertion order, filled by put until build() makes it
 * read-only. SetView gives its entry and key sets.
 */
public final class BuilderMap extends AbstractMap {
    /**
     * Starts with room for 8 entries. put doubles both arrays together when they are full, so the
     * ninth key grows them to 16.
     */
    public Object[] keysArray = new Object[8];
    public Object[] valuesArray = new Object[8];
    public int length;
    private boolean readOnly;

    public BuilderMap build() {
        readOnly = true;
        // Returns this same map, so anyone holding the builder sees it become read-only.
        return this;
    }

    public void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** The index of the key, or -1. */
    public int findKey(Object key) {
        for (int i = 0; i < length; i++) {
            // areEqual treats two nulls as equal, so a null key can be stored and found.
            if (Intrinsics.areEqual(keysArray[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public void removeEntryAt(int index) {
        // Shifts the tail of both arrays left by one, then nulls the freed last slot so it holds
        // no reference.
        System.arraycopy(keysArray, index + 1, keysArray, index, length - index - 1);
        System.arraycopy(valuesArray, index + 1, valuesArray, index, length - index - 1);
        length--;
        keysArray[length] = null;
        valuesArray[length] = null;
    }

    /** Whether every element is an entry whose key maps to an equal value here. */
    public boolean containsAllEntries(Collection entries) {
        for (Object element : entries) {
            // Any element that is not a Map.Entry makes the answer false.
            if (!(element instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) element;
            int index = findKey(entry.getKey());
            if (index < 0 || !Intrinsics.areEqual(valuesArray[index], entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object put(Object key, Object value) {
        checkIsMutable();
        int index = findKey(key);
        // A key that already exists keeps its position; only its value changes, and the old value
        // is returned.
        if (index >= 0) {
            Object old = valuesArray[index];
            valuesArray[index] = value;
            return old;
        }
        if (length == keysArray.length) {
            keysArray = Arrays.copyOf(keysArray, length * 2);
            valuesArray = Arrays.copyOf(valuesArray, length * 2);
        }
        keysArray[length] = key;
        valuesArray[length] = value;
        length++;
        return null;
    }

    @Override
    public void clear() {
        checkIsMutable();
        // Only the used prefix is nulled, and the arrays keep their capacity.
        Arrays.fill(keysArray, 0, length, null);
        Arrays.fill(valuesArray, 0, length, null);
        length = 0;
    }

    @Override
    public Set entrySet() {
        return new SetView(this, (byte) 0);
    }
}
