/*
 * Callback that clears the expanded state; it returns Unit because Kotlin's function types expect
 * a value.
 */
package unnamed;

import kotlin.Unit;

/** Collapses the floating menu (kind 11): a tap outside its items. */
public final class StateAction implements Callback0 {
    private final StateHolder expanded;
    private final byte kind;

    public StateAction(StateHolder expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Writes false whatever the current value, so repeated taps leave the same result.
        expanded.setValue(false);
        return Unit.INSTANCE;
    }
}
