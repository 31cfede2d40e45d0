package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's runtime checks and helpers under the names the app's code calls. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Compares two longs, as Kotlin's compare does. */
    public static int compare(long first, long second) {
        return Long.compare(first, second);
    }
}
