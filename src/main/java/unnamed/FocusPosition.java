package unnamed;

/** Where a text field scrolls to keep its cursor in view. */
public final class FocusPosition {
}
