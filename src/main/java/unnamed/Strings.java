/*
 * Joins three parts with Java's + operator.
 */
package unnamed;

/** String concatenation helpers. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Example: concatInt("a", 5, "b") gives "a5b"; a null string part is written as "null".
     */
    public static String concatInt(String first, int second, String third) {
        return first + second + third;
    }
}
