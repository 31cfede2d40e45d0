package unnamed;

/** A view of a set: f is the set. */
public final class hg1 {
    public final FlatSet f;

    public hg1(FlatSet f) {
        this.f = f;
    }
}
