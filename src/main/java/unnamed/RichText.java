/*
 * toString returns text unchanged, so string concatenation yields only the plain text.
 */
package unnamed;

/** A text that may carry styles; text is its plain text. */
public class RichText {
    public final String text;

    public RichText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
