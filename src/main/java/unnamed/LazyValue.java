/*
 * Runs the initializer at most once, on the first getValue, and returns the stored result after
 * that. LazyKt.lazy synchronizes, so concurrent first calls still run it only once.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** kotlin's lazy { } (synchronized). */
public final class LazyValue {
    private final Lazy lazy;

    public LazyValue(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
