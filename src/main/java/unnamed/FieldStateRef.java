package unnamed;

/** A reference to a text field's state. */
public final class FieldStateRef {
}
