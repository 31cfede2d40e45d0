/*
 * minusKey and plus return a context rather than a void result, and fold threads an accumulator
 * through the entries, oldest first, returning the final value.
 */
package unnamed;

/** A coroutine context: a set of entries, one per key. */
public interface ContextElement {
    /** The entry under the key, or null. */
    ContextEntry get(ContextKey key);

    /** This context without the entry under the key. */
    ContextElement minusKey(ContextKey key);

    /** This context with the other's entries added; an entry under the same key is replaced. */
    default ContextElement plus(ContextElement context) {
        // Merging is done by KotlinHelpers.plusContext, and implementors inherit it unchanged.
        return KotlinHelpers.plusContext(this, context);
    }

    /** The operation applied to initial and each entry in turn, the oldest first. */
    Object fold(BinaryFunction operation, Object initial);
}
