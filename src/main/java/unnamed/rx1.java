package unnamed;

/** A transformed text: TransformedText under the name WordSelectionResolver uses. */
public final class rx1 extends TransformedText {
    public rx1(zb text, OffsetMapper offsetMapping) {
        super(text, offsetMapping);
    }
}
