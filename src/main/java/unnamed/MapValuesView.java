package unnamed;

/** A view of a map's values: g is the map. */
public final class MapValuesView {
    public final Object g;

    public MapValuesView(Object g) {
        this.g = g;
    }
}
