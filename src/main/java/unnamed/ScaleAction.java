/*
 * A click action bound to one scale value: run passes the activity and that scale to
 * SessionActivity.selectScale, so each dialog option needs its own instance.
 */
package unnamed;

import ru.raldara.vdi.SessionActivity;

/** Picks a Windows scale in the scales dialog (kind 2). */
public final class ScaleAction implements Action {
    private final SessionActivity activity;
    private final int scale;
    private final byte kind;

    public ScaleAction(SessionActivity activity, int scale, byte kind) {
        this.activity = activity;
        this.scale = scale;
        this.kind = kind;
    }

    @Override
    public void run() {
        SessionActivity.selectScale(activity, scale);
    }
}
