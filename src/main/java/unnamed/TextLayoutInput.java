package unnamed;

/** What a text layout is made from: a is the text. */
public final class TextLayoutInput {
    public final zb a;

    public TextLayoutInput(zb a) {
        this.a = a;
    }
}
