package unnamed;

/** The coroutine context without entries. */
public final class EmptyContext implements ContextElement {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public ContextEntry get(ContextKey key) {
        return null;
    }

    @Override
    public ContextElement minusKey(ContextKey key) {
        return this;
    }
}
