package unnamed;

/** A view of a map's keys or entries: g is the map. */
public final class z30 {
    public final nx0 g;

    public z30(nx0 g) {
        this.g = g;
    }
}
