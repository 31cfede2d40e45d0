/*
 * The base for context entries whose key is fixed at construction and returned by getKey().
 */
package unnamed;

/** Base of the context entries that keep their key in a field. */
public abstract class BaseContextEntry implements ContextEntry {
    public final ContextKey key;

    public BaseContextEntry(ContextKey key) {
        this.key = key;
    }

    @Override
    public ContextKey getKey() {
        return key;
    }
}
