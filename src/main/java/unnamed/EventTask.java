/*
 * Captures the event type, the activity and the message at construction; run passes them unchanged
 * to the static SessionActivity.handleEvent, on whichever thread runs the task.
 */
package unnamed;

import ru.raldara.vdi.SessionActivity;

/** Hands an engine event to SessionActivity on the UI thread. */
public final class EventTask implements Runnable {
    private final int type;
    private final SessionActivity activity;
    private final String message;

    public EventTask(int type, SessionActivity activity, String message) {
        this.type = type;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        SessionActivity.handleEvent(type, activity, message);
    }
}
