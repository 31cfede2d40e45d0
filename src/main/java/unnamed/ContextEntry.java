package unnamed;

/** KeyedElement, one entry of a coroutine context, as the dispatchers and the composer's entry name it. */
public interface ContextEntry extends KeyedElement {
}
