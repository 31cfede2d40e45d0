/*
 * Ties a text field's text, selection and focus holders to an InputServiceAdapter. It copies the
 * node's attach state into the adapter, so the adapter can tell whether its input node is live.
 */
package unnamed;

/** The node that connects a text field's states to the text input service. */
public final class InputModifierNode extends UiNode {
    public InputServiceAdapter adapter;
    public FieldStateRef textState;
    public SelectionStateRef selectionState;
    public FocusRef focusState;
    public boolean isAttached;

    public InputModifierNode(InputServiceAdapter adapter, FieldStateRef textState, SelectionStateRef selectionState, FocusRef focusState) {
        this.adapter = adapter;
        this.textState = textState;
        this.selectionState = selectionState;
        this.focusState = focusState;
    }

    /**
     * Attach and detach set both flags in the same call, so isAttached and the adapter's
     * attachState agree after either one.
     */
    @Override
    public void onAttach() {
        isAttached = true;
        adapter.attachState = AttachState.Attached;
    }

    @Override
    public void onDetach() {
        isAttached = false;
        adapter.attachState = AttachState.Detached;
    }
}
