package unnamed;

/** A coroutine context: a set of entries, one per key. */
public interface ContextElement {
    /** The entry under the key, or null. */
    ContextEntry get(ContextKey key);

    /** This context without the entry under the key. */
    ContextElement minusKey(ContextKey key);
}
