package unnamed;

/** The result of laying out a text: a is what was laid out. */
public final class hv1 {
    public final TextLayoutInput a;

    public hv1(TextLayoutInput a) {
        this.a = a;
    }
}
