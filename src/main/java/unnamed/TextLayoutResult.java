package unnamed;

/** The result of laying out a text: a is what was laid out. */
public final class TextLayoutResult {
    public final TextLayoutInput a;

    public TextLayoutResult(TextLayoutInput a) {
        this.a = a;
    }
}
