package unnamed;

/** A view of a map's values: g is the map. */
public final class wp1 {
    public final Object g;

    public wp1(Object g) {
        this.g = g;
    }
}
