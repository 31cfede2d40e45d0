/*
 * Holds the packed long as given; nothing here decodes it.
 */
package unnamed;

/** Measure constraints of a layout node, packed as Compose packs them. */
public final class SizeConstraints {
    public final long value;

    public SizeConstraints(long value) {
        this.value = value;
    }
}
