/*
 * Button actions of the text dialog, sharing one activity and one text state; kind 0 sends the
 * text, and every other kind pastes.
 */
package unnamed;

import ru.raldara.vdi.SessionActivity;

/** Actions of the text-to-Windows dialog: 0 send the text, 1 paste the clipboard into it. */
public final class TextStateAction implements Action {
    private final SessionActivity activity;
    private final StateHolder text;
    private final byte kind;

    public TextStateAction(SessionActivity activity, StateHolder text, byte kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            SessionActivity.sendTextToWindows(activity, text);
        } else {
            // Any non-zero kind reaches this branch, not only 1.
            SessionActivity.pasteClipboard(activity, text);
        }
    }
}
