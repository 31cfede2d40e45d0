package unnamed;

import kotlin.KotlinNothingValueException;

/** Throw helpers under the short names the bodies call. */
public final class NothingChecks {
    private NothingChecks() {
    }

    /** Thrown where code that never returns did return. */
    public static void e() {
        throw new KotlinNothingValueException();
    }
}
