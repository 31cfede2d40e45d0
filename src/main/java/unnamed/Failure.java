/*
 * Immutable wrapper of one Throwable; it never throws the Throwable itself.
 */
package unnamed;

/** A failed result: the exception it failed with. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
