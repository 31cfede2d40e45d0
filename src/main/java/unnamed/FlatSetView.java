package unnamed;

/** A view of a set: f is the set. */
public final class FlatSetView {
    public final FlatSet f;

    public FlatSetView(FlatSet f) {
        this.f = f;
    }
}
