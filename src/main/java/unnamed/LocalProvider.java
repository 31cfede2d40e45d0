/*
 * Calls its factory on every invoke without caching, so a factory that builds a new object gives a
 * new one each time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Gives the default value of a composition local; kind 0 asks its factory for it. */
public final class LocalProvider implements Function0 {
    public final Function0 factory;
    public final byte kind;

    public LocalProvider(Function0 factory, byte kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
