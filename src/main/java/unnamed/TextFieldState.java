/*
 * Holds a text field's handle state, starting at None, and its layout coordinates, null at first;
 * outside code only reads them through the accessors.
 */
package unnamed;

/** The state of a text field: which handles it shows, and where it is laid out. */
public final class TextFieldState {
    private HandleState handleState = HandleState.None;
    private LayoutNodeHandle layoutCoordinates;

    public HandleState handleState() {
        return handleState;
    }

    public LayoutNodeHandle layoutCoordinates() {
        return layoutCoordinates;
    }
}
