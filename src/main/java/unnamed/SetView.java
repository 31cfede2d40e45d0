/*
 * Set view over a BuilderMap that acts as the map's entry set in mode 0 and as its key set in any
 * other mode. Reads and removals go straight to the map, so changes show through in both
 * directions, and adding is never supported. Methods that remove check the map's mutability before
 * touching it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SetView extends MutableSetBase {
    public final byte mode;
    public final BuilderMap map;

    public SetView(BuilderMap builderMap, byte mode) {
        super();
        this.mode = mode;
        this.map = builderMap;
    }

    @Override
    public final int getSize() {
        byte b = this.mode;
        BuilderMap builderMap = this.map;
        switch (b) {
            case 0:
                return builderMap.length;
            default:
                return builderMap.length;
        }
    }

    @Override
    public final boolean add(Object element) {
        byte b = this.mode;
        switch (b) {
            case 0:
                Map.Entry entry = (Map.Entry) element;
                entry.getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        byte b = this.mode;
        // A null collection throws NullPointerException before the unsupported-operation error.
        elements.getClass();
        switch (b) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        byte b = this.mode;
        BuilderMap builderMap = this.map;
        switch (b) {
            case 0:
                builderMap.clear();
                return;
            default:
                builderMap.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        boolean z;
        byte b = this.mode;
        BuilderMap builderMap = this.map;
        switch (b) {
            case 0:
                z = false;
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    int index = builderMap.findKey(entry.getKey());
                    if (index >= 0) {
                        Object[] objArr = builderMap.valuesArray;
                        // Once a key is found the values array must exist; a null array throws
                        // NullPointerException here.
                        objArr.getClass();
                        z = Intrinsics.areEqual(objArr[index], entry.getValue());
                    }
                }
                return z;
            default:
                return builderMap.containsKey(element);
        }
    }

    @Override
    public boolean containsAll(Collection elements) {
        byte b = this.mode;
        BuilderMap builderMap = this.map;
        switch (b) {
            case 0:
                elements.getClass();
                // Entry mode lets the map check all entries at once, while key mode uses the
                // superclass's implementation.
                return builderMap.containsAllEntries(elements);
            default:
                return super.containsAll(elements);
        }
    }

    @Override
    public final boolean isEmpty() {
        byte b = this.mode;
        BuilderMap builderMap = this.map;
        switch (b) {
            case 0:
                return builderMap.isEmpty();
            default:
                return builderMap.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        byte b = this.mode;
        BuilderMap builderMap = this.map;
        switch (b) {
            case 0:
                // BuilderIterator gets 0 for entry mode and 1 for every other mode.
                return new BuilderIterator(builderMap, (byte) 0);
            default:
                return new BuilderIterator(builderMap, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object element) {
        boolean z;
        byte b = this.mode;
        BuilderMap builderMap = this.map;
        z = true;
        switch (b) {
            case 0:
                if (!(element instanceof Map.Entry)) {
                    z = false;
                    break;
                } else {
                    Map.Entry entry = (Map.Entry) element;
                    // Mutability is checked before the lookup, so a read-only map throws even when
                    // the element is absent.
                    builderMap.checkIsMutable();
                    int index = builderMap.findKey(entry.getKey());
                    if (index >= 0) {
                        Object[] objArr = builderMap.valuesArray;
                        objArr.getClass();
                        if (Intrinsics.areEqual(objArr[index], entry.getValue())) {
                            builderMap.removeEntryAt(index);
                            break;
                        }
                    }
                    z = false;
                }
                break;
            default:
                builderMap.checkIsMutable();
                int index2 = builderMap.findKey(element);
                if (index2 < 0) {
                    z = false;
                } else {
                    builderMap.removeEntryAt(index2);
                }
                break;
        }
        return z;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        byte b = this.mode;
        BuilderMap builderMap = this.map;
        elements.getClass();
        switch (b) {
            case 0:
                // Mutability is verified first, so a read-only map fails before any element is
                // examined; the superclass then performs the removal.
                builderMap.checkIsMutable();
                return super.removeAll(elements);
            default:
                builderMap.checkIsMutable();
                return super.removeAll(elements);
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        byte b = this.mode;
        BuilderMap builderMap = this.map;
        elements.getClass();
        switch (b) {
            case 0:
                // As with removeAll, a read-only map fails before the superclass changes anything.
                builderMap.checkIsMutable();
                return super.retainAll(elements);
            default:
                builderMap.checkIsMutable();
                return super.retainAll(elements);
        }
    }
}
