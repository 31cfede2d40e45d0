/*
 * A three-way check state, with Indeterminate for a control that is neither on nor off.
 */
package unnamed;

/** Whether a control is checked: on, off or neither. */
public enum CheckedValue {
    On,
    Off,
    Indeterminate
}
