/*
 * Keeps the same bits twice, as packed here and as packedValue in OffsetBox, so equality follows
 * OffsetBox.
 */
package unnamed;

/** The boxed Offset as the session screen reads it (packed); the same value as OffsetBox. */
public final class PackedOffset extends OffsetBox {
    public final long packed;

    public PackedOffset(long packed) {
        super(packed);
        this.packed = packed;
    }
}
