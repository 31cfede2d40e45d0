/*
 * Holds only the flat map whose values the view reads.
 */
package unnamed;

/** A view of a map's values: map is the map. */
public final class MapValuesView {
    public final FlatMap map;

    public MapValuesView(FlatMap map) {
        this.map = map;
    }
}
