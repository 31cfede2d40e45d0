package unnamed;

import ru.raldara.vdi.SessionActivity;

/** Sets a text state; kind 10 is the text-to-Windows field's onValueChange. */
public final class StateSetter implements Block {
    private final StateHolder state;
    private final byte kind;

    public StateSetter(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return SessionActivity.updateText(state, (String) value);
    }
}
