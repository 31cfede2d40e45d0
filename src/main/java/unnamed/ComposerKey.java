/*
 * Context element that exposes a composer's current stack trace and composing flag under one fixed
 * key. Lookup, addition and removal go through shared helpers. fold applies the operation once, to
 * the initial value and this element.
 */
package unnamed;

import java.util.List;

public final class ComposerKey implements StackTraceSource, ContextEntry {
    public static final SimpleKey KEY = new SimpleKey((byte) 23);
    public final UiComposerImpl composer;

    public ComposerKey(UiComposerImpl composer) {
        this.composer = composer;
    }

    @Override
    public final List traceFor(Integer integer) {
        return this.composer.currentStackTrace();
    }

    @Override
    public final boolean isComposing() {
        return this.composer.isComposing;
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final ContextElement plus(ContextElement context) {
        return KotlinHelpers.plusContext(this, context);
    }

    @Override
    public final ContextEntry get(ContextKey key) {
        return KotlinHelpers.getEntry(this, key);
    }

    @Override
    public final Object fold(BinaryFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElement minusKey(ContextKey key) {
        return KotlinHelpers.minusEntry(this, key);
    }
}
