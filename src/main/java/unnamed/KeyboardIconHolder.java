/*
 * Holds one static keyboard icon for the session screen to share; it stays null until some code
 * assigns it.
 */
package unnamed;

/** Cache of the Keyboard icon the session screen draws. */
public final class KeyboardIconHolder {
    public static VectorImage icon;

    private KeyboardIconHolder() {
    }
}
