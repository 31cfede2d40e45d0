/*
 * A single element folds by applying the operation once to the initial value and itself;
 * JoinedContext builds on this to fold a whole chain.
 */
package unnamed;

/** One entry of a coroutine context, itself a context that holds only this entry. */
public interface KeyedElement extends ContextElement {
    ContextKey getKey();

    @Override
    default Object fold(BinaryFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }
}
