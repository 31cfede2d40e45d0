/*
 * Copies PathDefaults.FILL_TYPE into a constant under another name.
 */
package unnamed;

/** The default path fill type as the floating menu names it. */
public final class VectorDefaults {
    public static final int defaultFillType = PathDefaults.FILL_TYPE;

    private VectorDefaults() {
    }
}
