/*
 * Adapts coroutine scopes to the BodyScope type and gives lookup over their context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope: kotlinx's CoroutineScope, whose context the bodies read through contextLookup(). */
public interface BodyScope extends CoroutineScope {
    default ContextLookup contextLookup() {
        // A new ContextLookup is built on every call from the current context.
        return new ContextLookup(getCoroutineContext());
    }

    /** A plain coroutine scope as a BodyScope; any other value as it is. */
    static Object of(Object value) {
        // Values that are not scopes, and scopes that are already BodyScopes, pass through
        // unchanged.
        if (!(value instanceof CoroutineScope) || value instanceof BodyScope) {
            return value;
        }
        CoroutineScope scope = (CoroutineScope) value;
        // The wrapper reads the scope's context on each call instead of copying it.
        return (BodyScope) () -> scope.getCoroutineContext();
    }
}
