package unnamed;

/** A view of a map's keys or entries: g is the map. */
public final class MapEntriesView {
    public final FlatMap g;

    public MapEntriesView(FlatMap g) {
        this.g = g;
    }
}
