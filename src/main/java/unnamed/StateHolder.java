/*
 * Gives the app one getter and setter view of Compose state; Of adapts a runtime State by
 * forwarding reads and casting for writes.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

/** Compose's MutableState as the app's code uses it: getValue() and setValue(). */
public interface StateHolder {
    Object getValue();

    void setValue(Object value);

    /** A real snapshot state seen as a StateHolder. */
    final class Of implements StateHolder {
        public final State state;

        public Of(State state) {
            this.state = state;
        }

        @Override
        public Object getValue() {
            return state.getValue();
        }

        /**
         * Writes need a MutableState: wrapping a read-only State makes setValue throw
         * ClassCastException.
         */
        @Override
        public void setValue(Object value) {
            ((MutableState) state).setValue(value);
        }
    }
}
