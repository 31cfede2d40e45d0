package unnamed;

/** A reference to a text field's focus state. */
public final class FocusRef {
}
