package unnamed;

/** A coroutine context of one entry added to another context (kotlin's CombinedContext). */
public final class JoinedContext implements ContextElement {
    public final ContextEntry element;
    public final ContextElement left;

    public JoinedContext(ContextEntry element, ContextElement left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public ContextEntry get(ContextKey key) {
        ContextEntry found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public ContextElement minusKey(ContextKey key) {
        if (element.get(key) != null) {
            return left;
        }
        ContextElement newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyContext.INSTANCE ? element : new JoinedContext(element, newLeft);
    }
}
