/*
 * Orders NodeEntry values with a delegate comparator, breaking ties in a way chosen by mode. Mode
 * 0 falls back to the layout nodes' z-index and then to their place order. Any other mode expects
 * the delegate to be another LayerOrderComparator and breaks ties by each entry's order field.
 */
package unnamed;

import java.util.Comparator;

public final class LayerOrderComparator implements Comparator {

    public final byte mode;

    public final Comparator delegate;

    public LayerOrderComparator(Comparator delegate, byte mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        byte mode = this.mode;
        Comparator delegate = this.delegate;
        switch (mode) {
            case 0:
                {
                    // Ties fall back to z-index, then to placement order.
                    int result = delegate.compare(o1, o2);
                    if (result == 0) {
                        LayoutTreeNode first = ((NodeEntry) o1).layoutNode;
                        LayoutTreeNode second = ((NodeEntry) o2).layoutNode;
                        // Float.compare is used only when the z-indices differ. Equal z-indices
                        // defer to placement order.
                        if (first.getZIndex() == second.getZIndex()) {
                            result = UiHelpers.compareInts(first.getPlaceOrder(), second.getPlaceOrder());
                        } else {
                            result = Float.compare(first.getZIndex(), second.getZIndex());
                        }
                    }
                    return result;
                }
            default:
                {
                    // Throws ClassCastException if the delegate is not a LayerOrderComparator.
                    int result = ((LayerOrderComparator) delegate).compare(o1, o2);
                    return result == 0
                            ? ((Comparable) Integer.valueOf(((NodeEntry) o1).order))
                            .compareTo((Object) Integer.valueOf(((NodeEntry) o2).order)) : result;
                }
        }
    }
}
