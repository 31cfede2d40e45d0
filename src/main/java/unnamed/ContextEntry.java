package unnamed;

/** One entry of a coroutine context, itself a context that holds only this entry. */
public interface ContextEntry extends ContextElement {
    ContextKey getKey();
}
