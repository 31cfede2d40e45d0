/*
 * One shared read-only set; adding throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** The empty set of latched keys (emptySet()). */
public final class EmptyKeys {
    public static final Set EMPTY = SetsKt.emptySet();

    private EmptyKeys() {
    }
}
