/*
 * Three toggle states; Indeterminate is neither on nor off.
 */
package unnamed;

/** The state of a toggle. */
public enum ToggleState {
    On,
    Off,
    Indeterminate
}
