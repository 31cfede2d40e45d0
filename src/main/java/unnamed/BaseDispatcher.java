/*
 * Base for dispatchers that sit in a context under the interceptor key and run blocks through the
 * default dispatcher unless a subclass overrides dispatch. Lookup and removal accept either the
 * interceptor key itself or a SubKey whose base key matches. On a SubKey match, the SubKey's cast
 * function decides whether this instance counts as that element.
 */
package unnamed;

public abstract class BaseDispatcher extends BaseContextEntry implements ContextEntry {
    public static final SubKey KEY = new SubKey(SharedConstants.INTERCEPTOR_KEY, new KeyCast((byte) 28));

    public BaseDispatcher() {
        super(SharedConstants.INTERCEPTOR_KEY);
    }

    public void dispatch(ContextElement context, Runnable block) {
        DefaultDispatchers.DEFAULT.dispatch(context, block);
    }

    /**
     * Only NoDispatchDispatcher instances report that no dispatch is needed; every other subclass
     * gets true unless it overrides this.
     */
    public boolean isDispatchNeeded(ContextElement context) {
        if (this instanceof NoDispatchDispatcher) {
            return false;
        }
        return true;
    }

    /**
     * Preconditions validates the limit before any wrapper is built.
     */
    public BaseDispatcher limitedParallelism(int i) {
        Preconditions.checkParallelism(i);
        return new BoundedDispatcher(this, i);
    }

    @Override
    public final ContextEntry get(ContextKey key) {
        // Throws NullPointerException on a null key.
        key.getClass();
        if (key instanceof SubKey) {
            SubKey subKey = (SubKey) key;
            if (this.key == subKey || subKey.baseKey == this.key) {
                ContextEntry entry = (ContextEntry) subKey.safeCast.invoke(this);
                return entry;
            }
            return null;
        } else if (SharedConstants.INTERCEPTOR_KEY == key) {
            return this;
        } else
            return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
    }

    @Override
    public final ContextElement minusKey(ContextKey key) {
        key.getClass();
        if (key instanceof SubKey) {
            SubKey subKey = (SubKey) key;
            if (this.key == subKey || subKey.baseKey == this.key) {
                ContextEntry element = (ContextEntry) subKey.safeCast.invoke(this);
                // A SubKey that matches but whose cast yields null leaves this dispatcher in
                // place; a non-null cast removes it and leaves the empty context.
                if (element == null) {
                    return this;
                } else {
                    ContextElement element2 = EmptyContext.INSTANCE;
                    return element2;
                }
            }

            ContextElement element3 = this;
            return element3;
        } else if (SharedConstants.INTERCEPTOR_KEY == key) {
            return EmptyContext.INSTANCE;
        } else
            return this;
    }
}
