/*
 * A value wrapper whose equality and hash depend only on packedValue; because equals uses
 * instanceof, a PackedOffset and an OffsetBox with the same bits are equal.
 */
package unnamed;

/** A boxed Compose Offset: x in the high 32 bits of packedValue, y in the low 32, as float bits. */
public class OffsetBox {
    public final long packedValue;

    public OffsetBox(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OffsetBox && ((OffsetBox) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
