/*
 * The two states of a text input node with respect to the layout.
 */
package unnamed;

/** Whether a text input node is attached to the layout. */
public enum AttachState {
    Attached,
    Detached
}
