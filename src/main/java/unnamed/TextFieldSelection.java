package unnamed;

/** Manages a text field's selection, its handles and its toolbar. */
public final class TextFieldSelection {
}
