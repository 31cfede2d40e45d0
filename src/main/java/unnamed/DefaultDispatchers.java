/*
 * Singleton dispatcher that forwards every block to Dispatchers.Default.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** The default dispatcher: hands blocks to kotlinx's Dispatchers.Default. */
public final class DefaultDispatchers extends BaseDispatcher {
    public static final DefaultDispatchers DEFAULT = new DefaultDispatchers();

    private DefaultDispatchers() {
    }

    @Override
    public void dispatch(ContextElement context, Runnable block) {
        // The given context is dropped and Default always receives EmptyCoroutineContext, so no
        // context entry reaches it.
        Dispatchers.getDefault().dispatch(EmptyCoroutineContext.INSTANCE, block);
    }
}
