package unnamed;

/** One entry of a coroutine context as the label lambdas name it. */
public interface KeyedElement extends ContextEntry {
}
