/*
 * Produces lowercase hex without padding or prefix; for example, identity hash 255 gives ff.
 */
package unnamed;

/** Helpers for debug strings. */
public final class DebugStrings {
    private DebugStrings() {
    }

    /** The object's identity hash in hex, as in its default toString. */
    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
