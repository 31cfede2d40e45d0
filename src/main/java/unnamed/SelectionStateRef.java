package unnamed;

/** A reference to a text field's selection state. */
public final class SelectionStateRef {
}
