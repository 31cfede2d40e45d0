/*
 * Only records the lifecycle it is bound to, once, at construction.
 */
package unnamed;

/** A coroutine scope bound to a lifecycle. */
public final class LifecycleBoundScope {
    public final ObservableLifecycle lifecycle;

    public LifecycleBoundScope(ObservableLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
