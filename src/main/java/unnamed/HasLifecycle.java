/*
 * Single accessor for an ObservableLifecycle.
 */
package unnamed;

/** Something with a lifecycle. */
public interface HasLifecycle {
    ObservableLifecycle getLifecycle();
}
