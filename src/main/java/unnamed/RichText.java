package unnamed;

/** A text that may carry styles; g is its plain text. */
public class RichText {
    public final String g;

    public RichText(String g) {
        this.g = g;
    }

    @Override
    public String toString() {
        return g;
    }
}
