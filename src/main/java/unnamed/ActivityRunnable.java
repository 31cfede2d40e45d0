/*
 * Wraps a SessionActivity task as a Runnable so it can be posted, with a kind code that picks the
 * static helper to run.
 */
package unnamed;

import ru.raldara.vdi.SessionActivity;

/** Posted tasks of the session screen: 0 resize after layout, 1 size once connected, 2 release, 3 disconnect timeout. */
public final class ActivityRunnable implements Runnable {
    private final SessionActivity activity;
    private final byte kind;

    public ActivityRunnable(SessionActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Codes 0 to 2 pick their own helpers. Kind 3, and any other value, reaches the default
        // and runs the disconnect timeout.
        switch (kind) {
            case 0: SessionActivity.resizeNow(activity); break;
            case 1: SessionActivity.applySizeNow(activity); break;
            case 2: SessionActivity.releaseSession(activity); break;
            default: SessionActivity.disconnectTimeout(activity);
        }
    }
}
