/*
 * castFailure never returns; it throws a ClassCastException with no message.
 */
package unnamed;

/** Throw helpers of library copies. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    /** Thrown where a value is not of the type its use needs. */
    public static void castFailure() {
        throw new ClassCastException();
    }
}
