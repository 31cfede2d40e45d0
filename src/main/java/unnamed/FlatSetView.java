/*
 * Holds one FlatSet reference, fixed at construction.
 */
package unnamed;

/** A view of a set: set is the set. */
public final class FlatSetView {
    public final FlatSet set;

    public FlatSetView(FlatSet set) {
        this.set = set;
    }
}
