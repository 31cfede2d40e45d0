/*
 * A remote key whose code and extended flag go to Key; label is only the button text.
 */
package unnamed;

/** A key of the service-key bar: a remote key with the label its button shows. */
public final class SpecialKey extends Key {
    public final String label;

    public SpecialKey(String label, int code, boolean extended) {
        super(code, extended);
        this.label = label;
    }
}
