/*
 * A stack of chain nodes backed by an ArrayList; the constructor uses the array's length only as
 * initial capacity, so items starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** A growable stack of chain nodes (MutableVector). */
public final class NodeVector {
    public final ArrayList<ChainNode> items;

    public NodeVector(ChainNode[] initial) {
        this.items = new ArrayList<>(initial.length);
    }

    public void add(ChainNode node) {
        items.add(node);
    }
}
