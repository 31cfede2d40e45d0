/*
 * Holds one static icon for the floating menu to share; it stays null until some code assigns it.
 */
package unnamed;

/** Cache of the Apps icon the floating menu draws. */
public final class IconCache {
    public static VectorImage appsIcon;

    private IconCache() {
    }
}
