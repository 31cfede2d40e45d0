/*
 * Immutable wrapper of one int code; with no equals override, equality is by identity.
 */
package unnamed;

/** The kind of data a node takes for autofill: one of the platform's View.AUTOFILL_TYPE_* values. */
public final class ContentDataType {
    public final int type;

    public ContentDataType(int type) {
        this.type = type;
    }
}
