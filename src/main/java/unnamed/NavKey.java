/*
 * Immutable description of one service-key button; both fields are fixed at construction.
 */
package unnamed;

/** A button of the service-key bar: its key, and whether it latches (a modifier) or is tapped. */
public final class NavKey {
    public final SpecialKey key;
    public final boolean latching;

    public NavKey(SpecialKey key, boolean latching) {
        this.key = key;
        this.latching = latching;
    }
}
