/*
 * Maps offsets unchanged in both directions, so 5 gives 5 either way. One shared instance serves
 * every caller because the mapper has no state.
 */
package unnamed;

/** The offset mapping that leaves every offset as it is. */
public final class IdentityOffsetMapper implements OffsetMapper {
    public static final IdentityOffsetMapper INSTANCE = new IdentityOffsetMapper();

    private IdentityOffsetMapper() {
    }

    @Override
    public int originalToTransformed(int offset) {
        return offset;
    }

    @Override
    public int transformedToOriginal(int offset) {
        return offset;
    }
}
