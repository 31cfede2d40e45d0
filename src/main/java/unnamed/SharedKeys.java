/*
 * The private constructor leaves INTERCEPTOR as the only instance, so the key is matched by
 * identity.
 */
package unnamed;

/** The context keys shared by all coroutines: INTERCEPTOR finds the dispatcher. */
public final class SharedKeys implements ContextKey {
    public static final SharedKeys INTERCEPTOR = new SharedKeys();

    private SharedKeys() {
    }
}
