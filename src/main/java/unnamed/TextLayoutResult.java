/*
 * Links a layout result back to its input; the reference is final, so it never changes.
 */
package unnamed;

/** The result of laying out a text: layoutInput is what was laid out. */
public final class TextLayoutResult {
    public final TextLayoutInput layoutInput;

    public TextLayoutResult(TextLayoutInput layoutInput) {
        this.layoutInput = layoutInput;
    }
}
