/*
 * Fills one static map from Android key codes to scancode Keys when the class loads; forChar finds
 * a letter's or digit's key through that map. Modifiers are shared constants, and the left
 * modifier codes map to those same instances, so callers can compare against shift, ctrl, alt and
 * meta. Keys on the extended list carry the E0 flag, which is how right ctrl and right alt share
 * scancodes 0x1D and 0x38 with ctrl and alt yet stay distinct Keys.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

/** Android key codes to the remote keyboard's keys (PC/AT set-1 scancodes), with the modifier keys. */
public final class KeyTable {
    public static final Key shift = new Key(0x2A, false);
    public static final Key ctrl = new Key(0x1D, false);
    public static final Key alt = new Key(0x38, false);
    public static final Key meta = new Key(0x5B, true);
    public static final Map<Integer, Key> byKeyCode = new HashMap<>();

    /**
     * Scancodes in alphabet order: the loop adds the index to KEYCODE_A, so LETTERS[0] goes to A
     * and LETTERS[25] to Z.
     */
    private static final int[] LETTERS = {0x1E, 0x30, 0x2E, 0x20, 0x12, 0x21, 0x22, 0x23, 0x17, 0x24, 0x25, 0x26, 0x32,
            0x31, 0x18, 0x19, 0x10, 0x13, 0x1F, 0x14, 0x16, 0x2F, 0x11, 0x2D, 0x15, 0x2C};

    static {
        for (int i = 0; i < 26; i++) {
            put(KeyEvent.KEYCODE_A + i, LETTERS[i], false);
        }
        // 0 is added on its own because its scancode 0x0B follows 9's. Digits 1 to 9 get 0x01 + i,
        // so KEYCODE_5 gets 0x06.
        put(KeyEvent.KEYCODE_0, 0x0B, false);
        for (int i = 1; i <= 9; i++) {
            put(KeyEvent.KEYCODE_0 + i, 0x01 + i, false);
        }
        for (int i = 0; i < 10; i++) {
            // F1 to F10 run consecutively as scancodes, 0x3B to 0x44. The scancodes of F11 and F12
            // break that run, so those two are added separately.
            put(KeyEvent.KEYCODE_F1 + i, 0x3B + i, false);
        }
        put(KeyEvent.KEYCODE_F11, 0x57, false);
        put(KeyEvent.KEYCODE_F12, 0x58, false);
        int[][] plain = {{KeyEvent.KEYCODE_ESCAPE, 0x01}, {KeyEvent.KEYCODE_MINUS, 0x0C}, {KeyEvent.KEYCODE_EQUALS, 0x0D},
                {KeyEvent.KEYCODE_DEL, 0x0E}, {KeyEvent.KEYCODE_TAB, 0x0F}, {KeyEvent.KEYCODE_LEFT_BRACKET, 0x1A},
                {KeyEvent.KEYCODE_RIGHT_BRACKET, 0x1B}, {KeyEvent.KEYCODE_ENTER, 0x1C}, {KeyEvent.KEYCODE_SEMICOLON, 0x27},
                {KeyEvent.KEYCODE_APOSTROPHE, 0x28}, {KeyEvent.KEYCODE_GRAVE, 0x29}, {KeyEvent.KEYCODE_BACKSLASH, 0x2B},
                {KeyEvent.KEYCODE_COMMA, 0x33}, {KeyEvent.KEYCODE_PERIOD, 0x34}, {KeyEvent.KEYCODE_SLASH, 0x35},
                {KeyEvent.KEYCODE_SPACE, 0x39}, {KeyEvent.KEYCODE_CAPS_LOCK, 0x3A}, {KeyEvent.KEYCODE_SHIFT_RIGHT, 0x36}};
        // Plain keys get no E0 flag; right shift is in this list, so its scancode goes out
        // unprefixed.
        for (int[] key : plain) {
            put(key[0], key[1], false);
        }
        int[][] extended = {{KeyEvent.KEYCODE_DPAD_UP, 0x48}, {KeyEvent.KEYCODE_DPAD_DOWN, 0x50},
                {KeyEvent.KEYCODE_DPAD_LEFT, 0x4B}, {KeyEvent.KEYCODE_DPAD_RIGHT, 0x4D}, {KeyEvent.KEYCODE_MOVE_HOME, 0x47},
                {KeyEvent.KEYCODE_MOVE_END, 0x4F}, {KeyEvent.KEYCODE_PAGE_UP, 0x49}, {KeyEvent.KEYCODE_PAGE_DOWN, 0x51},
                {KeyEvent.KEYCODE_INSERT, 0x52}, {KeyEvent.KEYCODE_FORWARD_DEL, 0x53}, {KeyEvent.KEYCODE_CTRL_RIGHT, 0x1D},
                {KeyEvent.KEYCODE_ALT_RIGHT, 0x38}, {KeyEvent.KEYCODE_META_RIGHT, 0x5C}};
        // Every key in this list is flagged extended, marking it for the E0 prefix.
        for (int[] key : extended) {
            put(key[0], key[1], true);
        }
        // Left modifiers reuse the shared constants rather than new Keys, so
        // byKeyCode.get(KEYCODE_SHIFT_LEFT) is shift itself.
        byKeyCode.put(KeyEvent.KEYCODE_SHIFT_LEFT, shift);
        byKeyCode.put(KeyEvent.KEYCODE_CTRL_LEFT, ctrl);
        byKeyCode.put(KeyEvent.KEYCODE_ALT_LEFT, alt);
        byKeyCode.put(KeyEvent.KEYCODE_META_LEFT, meta);
    }

    private KeyTable() {
    }

    /**
     * A later put for the same key code replaces the earlier Key.
     */
    private static void put(int keyCode, int scancode, boolean extended) {
        byKeyCode.put(keyCode, new Key(scancode, extended));
    }

    /** The key that types a Latin letter or a digit, or null. */
    public static Key forChar(int codePoint) {
        // Lower-casing lets 'Q' and 'q' find the same key; no shift state is implied, so pressing
        // shift is up to the caller.
        char c = Character.toLowerCase((char) codePoint);
        if (c >= 'a' && c <= 'z') {
            // For example, 'c' is 2 past 'a', so it looks up KEYCODE_A + 2, which the letter loop
            // filled with LETTERS[2].
            return byKeyCode.get(KeyEvent.KEYCODE_A + (c - 'a'));
        }
        // Punctuation, spaces and non-Latin letters give null, even where byKeyCode has a key for
        // them.
        return c >= '0' && c <= '9' ? byKeyCode.get(KeyEvent.KEYCODE_0 + (c - '0')) : null;
    }
}
