/*
 * Callback that passes each new string, with its state, to SessionActivity.updateText and returns
 * that call's result.
 */
package unnamed;

import ru.raldara.vdi.SessionActivity;
import kotlin.jvm.functions.Function1;

/** Sets a text state; kind 10 is the text-to-Windows field's onValueChange. */
public final class StateSetter implements Function1 {
    private final StateHolder state;
    private final byte kind;

    public StateSetter(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The value must be a String or null; anything else fails the cast.
        return SessionActivity.updateText(state, (String) value);
    }
}
