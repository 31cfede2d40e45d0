package unnamed;

/** What a text layout is made from: a is the text. */
public final class TextLayoutInput {
    public final RichText a;

    public TextLayoutInput(RichText a) {
        this.a = a;
    }
}
