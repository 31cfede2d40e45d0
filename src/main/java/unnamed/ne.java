package unnamed;

import kotlin.KotlinNothingValueException;

/** Throw helpers under the short names the bodies call. */
public final class ne {
    private ne() {
    }

    /** Thrown where code that never returns did return. */
    public static void e() {
        throw new KotlinNothingValueException();
    }
}
