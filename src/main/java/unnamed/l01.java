package unnamed;

/** The offset mapping that leaves every offset as it is. */
public final class l01 implements OffsetMapper {
    public static final l01 a = new l01();

    private l01() {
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
