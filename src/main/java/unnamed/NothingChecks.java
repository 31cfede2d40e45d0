/*
 * Holds one helper that always throws KotlinNothingValueException, for paths that must not be
 * reached after a call that never returns.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

/** Throw helpers the bodies call. */
public final class NothingChecks {
    private NothingChecks() {
    }

    /** Thrown where code that never returns did return. */
    public static void throwKotlinNothingValueException() {
        throw new KotlinNothingValueException();
    }
}
