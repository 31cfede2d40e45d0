package unnamed;

/** A coroutine scope bound to a lifecycle f. */
public final class LifecycleBoundScope {
    public final ObservableLifecycle f;

    public LifecycleBoundScope(ObservableLifecycle f) {
        this.f = f;
    }
}
