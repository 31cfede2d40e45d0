/*
 * Wraps one snapshot MutableState created with structural equality, so Compose tracks its reads
 * and setting an equal value is not treated as a change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** A value that can be read and set, and that Compose observes: held in a real androidx MutableState. */
public class ObservableValue implements ReadableState {
    public final MutableState<Object> state;

    public ObservableValue(Object value) {
        this.state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    public void setValue(Object value) {
        state.setValue(value);
    }
}
