/*
 * Sends back presses on the session screen to the exit question.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import ru.raldara.vdi.SessionActivity;

/** Back on the session screen; kind 2 asks to disconnect, as the menu's exit item does. */
public final class BackCallback extends OnBackPressedCallback {
    private final SessionActivity activity;
    private final byte kind;

    public BackCallback(SessionActivity activity, byte kind) {
        // Passing true enables the callback as soon as it is created.
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        // Whatever the kind, a back press opens the exit question.
        SessionActivity.askExit(activity);
    }
}
