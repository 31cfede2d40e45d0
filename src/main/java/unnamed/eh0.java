package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin runtime helpers under the short names the library copies call. */
public final class eh0 {
    private eh0() {
    }

    /** Null-safe equality. */
    public static boolean j(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
