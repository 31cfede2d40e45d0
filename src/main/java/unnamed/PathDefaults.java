/*
 * Stores the fill type as a plain int rather than as Compose's PathFillType value.
 */
package unnamed;

/** The default path fill type (PathFillType.NonZero). */
public final class PathDefaults {
    public static final int FILL_TYPE = 0;

    private PathDefaults() {
    }
}
