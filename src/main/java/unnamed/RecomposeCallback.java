/*
 * A restart lambda for session-screen composables: it keeps the activity, the changed flags and a
 * kind chosen at construction, and on invoke calls the matching SessionActivity recompose method
 * with the composer and flags it receives.
 */
package unnamed;

import ru.raldara.vdi.SessionActivity;

/** Restarts a session-screen composable: 0 the text-to-Windows dialog, 1 the overlay. */
public final class RecomposeCallback implements BinaryFunction {
    private final SessionActivity activity;
    private final int changed;
    private final byte kind;

    public RecomposeCallback(SessionActivity activity, int changed, byte kind) {
        this.activity = activity;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Any kind other than 0 restarts the overlay; flags must be an Integer or the cast throws.
        if (kind == 0) {
            return SessionActivity.recomposeTextToWindows(activity, changed, (UiComposer) composer, (Integer) flags);
        }
        return SessionActivity.recomposeOverlay(activity, changed, (UiComposer) composer, (Integer) flags);
    }
}
