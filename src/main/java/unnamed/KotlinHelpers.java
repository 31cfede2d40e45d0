package unnamed;

/** Kotlin range helpers under the names the app's Java code calls. */
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    /** The half-open range [from, to). */
    public static IndexRange until(int from, int to) {
        return new IndexRange(from, to - 1);
    }
}
