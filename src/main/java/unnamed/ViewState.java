/*
 * Node element that describes a text-input modifier by its adapter and three state references.
 * Equality compares all four by identity, and create builds a fresh InputModifierNode from them.
 * update rebinds an existing node so that it and its adapter point at each other.
 */
package unnamed;

final class ViewState extends NodeElement {
    public final InputServiceAdapter adapter;
    public final FieldStateRef textState;
    public final SelectionStateRef selectionState;
    public final FocusRef focusState;

    public ViewState(InputServiceAdapter adapter, FieldStateRef textState, SelectionStateRef selectionState, FocusRef focusState) {
        this.adapter = adapter;
        this.textState = textState;
        this.selectionState = selectionState;
        this.focusState = focusState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ViewState) {
                ViewState other = (ViewState) obj;
                InputServiceAdapter otherAdapter = other.adapter;
                InputServiceAdapter ownAdapter = this.adapter;
                // Because comparison is by reference, two elements built from equal but distinct
                // state objects count as different.
                if (ownAdapter == otherAdapter && this.textState == other.textState && this.selectionState == other.selectionState && this.focusState == other.focusState) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination, equal to ((adapter*31 + text)*31 + selection)*31 + focus;
        // a null field would throw NullPointerException.
        return this.focusState.hashCode() + ((this.selectionState.hashCode() + ((this.textState.hashCode() + (this.adapter.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final UiNode create() {
        SelectionStateRef selection = this.selectionState;
        FocusRef focus = this.focusState;

        InputServiceAdapter serviceAdapter = this.adapter;
        FieldStateRef text = this.textState;
        return new InputModifierNode(serviceAdapter, text, selection, focus);
    }

    @Override
    public final void update(UiNode node) {
        InputModifierNode inputNode = (InputModifierNode) node;
        // Detach the node from its previous adapter before binding the new one.
        inputNode.adapter.node = null;
        InputServiceAdapter serviceAdapter = this.adapter;
        // If the adapter is unchanged, its node link is cleared above and set again here to the
        // same node.
        inputNode.adapter = serviceAdapter;
        serviceAdapter.node = inputNode;
        // The adapter takes the node's current attachment, so rebinding a node that is already
        // attached leaves the new adapter marked Attached.
        serviceAdapter.attachState = inputNode.isAttached ? AttachState.Attached : AttachState.Detached;
        inputNode.textState = this.textState;
        inputNode.selectionState = this.selectionState;
        inputNode.focusState = this.focusState;
    }
}
