/*
 * SHARED is the only instance; invoke returns null on every call and keeps no state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The factory of a composition local without a default value: SHARED, which gives null. */
public final class DefaultFactories implements Function0 {
    public static final DefaultFactories SHARED = new DefaultFactories();

    private DefaultFactories() {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
