/*
 * Adds a flag to the measured size; it stays false until a caller sets it.
 */
package unnamed;

/** A placeable that places children; isPlacingForAlignment is set while they are placed only to read alignment lines. */
public abstract class PlaceableBase extends PlaceableResult {
    public boolean isPlacingForAlignment;
}
