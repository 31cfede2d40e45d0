package unnamed;

/** A text field's value: its text and its selection. */
public final class TextValue {
}
