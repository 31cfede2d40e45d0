package unnamed;

/** An observer of a lifecycle's events. */
public class LifecycleEventWatcher {
}
