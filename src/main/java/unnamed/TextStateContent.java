/*
 * Composable bodies of the text dialog: invoke casts the composer to UiComposer and the flags to
 * Integer, then hands both, with the activity and the text state, to SessionActivity.
 */
package unnamed;

import ru.raldara.vdi.SessionActivity;

/** Bodies of the text-to-Windows dialog: 0 the send button, 1 the text field and paste button. */
public final class TextStateContent implements BinaryFunction {
    private final SessionActivity activity;
    private final StateHolder text;
    private final byte kind;

    public TextStateContent(SessionActivity activity, StateHolder text, byte kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        if (kind == 0) {
            return SessionActivity.textConfirmButton(activity, text, (UiComposer) composer, (Integer) flags);
        }
        // Every kind other than 0, not only 1, draws the field and the paste button.
        return SessionActivity.textDialogContent(activity, text, (UiComposer) composer, (Integer) flags);
    }
}
