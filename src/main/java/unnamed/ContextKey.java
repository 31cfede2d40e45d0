package unnamed;

/** The key an entry of a coroutine context is found by. */
public interface ContextKey {
}
