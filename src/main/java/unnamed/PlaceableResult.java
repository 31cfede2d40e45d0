/*
 * measuredSize stays zero until a subclass stores a packed size.
 */
package unnamed;

/** What measuring a layout gives: a placeable of the measured size (width in the high 32 bits, height in the low). */
public abstract class PlaceableResult {
    public long measuredSize;
}
