/*
 * Holds only the flat map whose keys or entries the view reads.
 */
package unnamed;

/** A view of a map's keys or entries: map is the map. */
public final class MapEntriesView {
    public final FlatMap map;

    public MapEntriesView(FlatMap map) {
        this.map = map;
    }
}
