/*
 * ScrollListState maps Compose's Orientation onto these two values.
 */
package unnamed;

/** The axis a list scrolls along. */
public enum ScrollAxis {
    Vertical,
    Horizontal
}
