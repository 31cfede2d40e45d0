/*
 * Starts Detached with no node; an input node's attach and detach calls then move attachState.
 */
package unnamed;

/** Adapts the platform text input service to the input node that is attached now. */
public final class InputServiceAdapter {
    public InputModifierNode node;
    public AttachState attachState = AttachState.Detached;
}
