/*
 * No equals override: two keys with the same kind stay distinct, matched by identity.
 */
package unnamed;

/** A context key that is only itself; kind tells the keys apart (23 finds the composer's entry). */
public final class SimpleKey implements ContextKey {
    public final byte kind;

    public SimpleKey(byte kind) {
        this.kind = kind;
    }
}
