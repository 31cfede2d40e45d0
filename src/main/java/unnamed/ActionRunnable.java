/*
 * Runs one of two activity actions when invoked, chosen by a kind byte fixed at construction.
 * Either path first sets the shared visible state to false and then hands the stored argument to
 * the activity; invoke always returns Unit.
 */
package unnamed;

import kotlin.Unit;

import ru.raldara.vdi.MainActivity;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Function0 {
    public final byte kind;
    public final MainActivity activity;
    public final Object argument;
    public final MutableValue visibleState;

    public ActionRunnable(MainActivity mainActivity, Object obj, MutableValue state, byte b) {
        this.kind = b;
        this.activity = mainActivity;
        this.argument = obj;
        this.visibleState = state;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.argument;
        MainActivity acMain = this.activity;
        MutableValue state = this.visibleState;
        // Kind 0 needs a ServerEntry argument and every other kind needs a Resource; a mismatch
        // fails with ClassCastException at the cast.
        switch (b) {
            case 0: {
                state.setValue(Boolean.FALSE);
                acMain.selectServer((ServerEntry) obj);
                return unit;
            }
            default: {
                state.setValue(Boolean.FALSE);
                acMain.connectResource((Resource) obj);
                return unit;
            }
        }
    }
}
