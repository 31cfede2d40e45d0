/*
 * Turns the input method's edits into calls on RemoteTouchView, which decides what reaches the
 * remote; every method reports the edit as handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;

/**
 * The soft keyboard's connection to the remote: committed text goes out as Unicode (a letter or
 * digit typed while keys are latched goes out as its key, so Ctrl+C works), deleting goes out as
 * Backspace, and key events go through the view's key handling.
 */
public final class RemoteInputConnection extends BaseInputConnection {
    private final RemoteTouchView view;

    public RemoteInputConnection(RemoteTouchView view) {
        super(view, false);
        this.view = view;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // Only a single character with a KeyTable entry can go out as a key; with Ctrl latched,
        // "c" taps the C key, while "hello" or an unmapped character always goes through typeText.
        Key key = text.length() == 1 ? KeyTable.forChar(text.charAt(0)) : null;
        if (key != null && !view.getLatched().isEmpty()) {
            view.tapKey(key);
        } else {
            view.typeText(text);
        }
        return true;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Key backspace = KeyTable.byKeyCode.get(KeyEvent.KEYCODE_DEL);
        // One Backspace tap per character before the cursor, so a length of zero sends nothing.
        for (int i = 0; i < beforeLength; i++) {
            view.tapKey(backspace);
        }
        return true;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Other actions are dropped but still reported as handled.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            view.onKeyDown(event.getKeyCode(), event);
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            view.onKeyUp(event.getKeyCode(), event);
        }
        return true;
    }
}
