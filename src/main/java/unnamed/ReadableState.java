/*
 * Has one read method; ObservableValue implements it over a snapshot state.
 */
package unnamed;

/** A value that can be read, and that Compose observes: a State. */
public interface ReadableState {
    Object getValue();
}
