/*
 * Turns one SessionActivity and a small kind code into a single callback object that works both as
 * a Runnable and as a Kotlin Function0, so the same instance can go to views and to composables.
 * invoke() switches on the kind and forwards to one static SessionActivity helper, returning
 * whatever that helper returns. run() goes through invoke() and drops the result.
 */
package unnamed;

import ru.raldara.vdi.SessionActivity;
import kotlin.jvm.functions.Function0;

/** The session screen's actions (buttons, menu items, view callbacks); kind picks the SessionActivity helper. */
public final class ActivityAction implements Action, Function0 {
    private final SessionActivity activity;
    /**
     * Set at construction and never changed, so an instance always runs the same helper.
     */
    private final byte kind;

    public ActivityAction(SessionActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SessionActivity a = activity;
        // Codes 0 to 24 each name one helper. Any other code, such as 25 or a negative byte, falls
        // to the default branch and toggles the keyboard from the desktop.
        switch (kind) {
            case 0: return SessionActivity.closeSettings(a);
            case 1: return SessionActivity.clearLatched(a);
            case 2: return SessionActivity.cancelExit(a);
            case 3: return SessionActivity.cancelConnecting(a);
            case 4: return SessionActivity.dismissTextToWindows(a);
            case 5: return SessionActivity.selectTouchMode(a);
            case 6: return SessionActivity.selectTouchpadMode(a);
            case 7: return SessionActivity.closeHelp(a);
            case 8: return SessionActivity.closeScales(a);
            case 9: return SessionActivity.openHelp(a);
            case 10: return SessionActivity.dismissSettings(a);
            case 11: return SessionActivity.dismissScales(a);
            case 12: return SessionActivity.dismissExit(a);
            case 13: return SessionActivity.dismissHelp(a);
            case 14: return SessionActivity.openScales(a);
            case 15: return SessionActivity.sendCtrlAltDel(a);
            case 16: return SessionActivity.keysToggleKeyboard(a);
            case 17: return SessionActivity.askExit(a);
            case 18: return SessionActivity.menuToggleKeyboard(a);
            case 19: return SessionActivity.openTextToWindows(a);
            case 20: return SessionActivity.toggleServiceKeys(a);
            case 21: return SessionActivity.menuToggleTouchpad(a);
            case 22: return SessionActivity.confirmDisconnect(a);
            case 23: return SessionActivity.openSettings(a);
            case 24: return SessionActivity.cancelTextToWindows(a);
            default: return SessionActivity.desktopToggleKeyboard(a);
        }
    }

    @Override
    public void run() {
        // The helper's return value only reaches Function0 callers. Runnable callers get the same
        // action with the value discarded.
        invoke();
    }
}
