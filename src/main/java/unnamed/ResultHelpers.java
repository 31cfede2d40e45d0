/*
 * Reads a result as the bodies receive it: only a Failure yields an exception, and anything else,
 * null included, yields null.
 */
package unnamed;

/** Result helpers the bodies call. */
public final class ResultHelpers {
    private ResultHelpers() {
    }

    /** The exception of a failed result, or null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
