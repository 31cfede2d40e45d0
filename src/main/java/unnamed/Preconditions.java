/*
 * Throws IllegalArgumentException for parallelism below 1, so 0 or -3 fail while 1 passes.
 */
package unnamed;

/** Argument checks of library copies. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
