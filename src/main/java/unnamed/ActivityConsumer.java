/*
 * Routes a one-argument callback of the session screen to a SessionActivity helper, casting the
 * argument to the type that helper takes.
 */
package unnamed;

import ru.raldara.vdi.SessionActivity;
import kotlin.jvm.functions.Function1;

/** One-argument callbacks of the session screen: 0 the menu was moved, 1 a key-bar key was pressed. */
public final class ActivityConsumer implements Function1 {
    private final SessionActivity activity;
    private final byte kind;

    public ActivityConsumer(SessionActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Kind 0 expects a PackedOffset and every other kind expects a NavKey. An argument of
        // another type fails the cast with ClassCastException.
        if (kind == 0) {
            return SessionActivity.saveMenuPosition(activity, (PackedOffset) value);
        }
        return SessionActivity.pressNavKey(activity, (NavKey) value);
    }
}
