/*
 * Keeps the RichText a layout was made from; it is fixed once built.
 */
package unnamed;

/** What a text layout is made from: its text. */
public final class TextLayoutInput {
    public final RichText text;

    public TextLayoutInput(RichText text) {
        this.text = text;
    }
}
