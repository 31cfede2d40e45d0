package unnamed;

/** Cache of the Keyboard icon the session screen draws. */
public final class KeyboardIconHolder {
    public static VectorIcon icon;

    private KeyboardIconHolder() {
    }
}
