/*
 * Pairs a base key with a cast function; both are fixed at construction and compared by identity,
 * as no equals is defined.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A key for a subtype of the entries under a base key; safeCast gives an entry as that subtype, or null. */
public final class SubKey implements ContextKey {
    public final ContextKey baseKey;
    public final Function1 safeCast;

    public SubKey(ContextKey baseKey, Function1 safeCast) {
        this.baseKey = baseKey;
        this.safeCast = safeCast;
    }
}
