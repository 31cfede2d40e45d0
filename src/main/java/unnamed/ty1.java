package unnamed;

/** Text helpers under the short names the library copies call. */
public final class ty1 {
    private ty1() {
    }

    /** The string as a char sequence. */
    public static CharSequence I(String text) {
        return text;
    }
}
