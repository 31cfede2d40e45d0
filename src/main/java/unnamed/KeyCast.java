/*
 * Returns the entry when it is a BaseDispatcher and null otherwise, whatever kind holds, so it
 * works as a checked cast for a context key.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Casts a context entry to the type of a key, or gives null: kind 28 casts to BaseDispatcher. */
public final class KeyCast implements Function1 {
    public final byte kind;

    public KeyCast(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        return entry instanceof BaseDispatcher ? entry : null;
    }
}
