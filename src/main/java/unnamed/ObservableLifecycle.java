/*
 * Observers are passed as plain Objects; subclasses decide how they are registered and removed.
 */
package unnamed;

/** A lifecycle that observers are added to and removed from. */
public abstract class ObservableLifecycle {
    public abstract void addObserver(Object observer);

    public abstract void removeObserver(Object observer);
}
