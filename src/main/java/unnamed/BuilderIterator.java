/*
 * Walks a BuilderMap's arrays by index, giving entries or keys, and can remove while it iterates.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates a BuilderMap: mode 0 over its entries, any other mode over its keys. */
public final class BuilderIterator implements Iterator {
    public final BuilderMap map;
    public final byte mode;
    private int index;
    /**
     * The index of the element last returned, or -1 when there is nothing to remove.
     */
    private int last = -1;

    public BuilderIterator(BuilderMap map, byte mode) {
        this.map = map;
        this.mode = mode;
    }

    @Override
    public boolean hasNext() {
        // Reads the map's length live, so removals shorten the walk.
        return index < map.length;
    }

    @Override
    public Object next() {
        if (index >= map.length) {
            throw new NoSuchElementException();
        }
        last = index++;
        Object key = map.keysArray[last];
        return mode == 0 ? new AbstractMap.SimpleImmutableEntry(key, map.valuesArray[last]) : key;
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.checkIsMutable();
        map.removeEntryAt(last);
        // Removal shifts the later elements left, so index steps back to the removed slot to visit
        // the element now there. For example, removing at 2 out of 5 makes the next call return
        // what was at 3.
        index = last;
        last = -1;
    }
}
