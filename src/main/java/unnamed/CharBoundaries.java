/*
 * Finds user-character boundaries using a fresh BreakIterator on each call, and maps DONE to the
 * text's end or start.
 */
package unnamed;

import java.text.BreakIterator;



/** Character boundaries of a text, as the library copies find them. */
public final class CharBoundaries {
    private CharBoundaries() {
    }

    /** The first character boundary after the index, or the text's length. */
    public static int following(int index, String text) {
        // The index must lie between 0 and the text's length, or BreakIterator throws
        // IllegalArgumentException.
        BreakIterator breaks = BreakIterator.getCharacterInstance();
        breaks.setText(text);
        int following = breaks.following(index);
        // When there is no later boundary, such as index 2 in a two-character text, the length 2
        // is returned.
        return following == BreakIterator.DONE ? text.length() : following;
    }

    /** The last character boundary before the index, or 0. */
    public static int preceding(int index, String text) {
        BreakIterator breaks = BreakIterator.getCharacterInstance();
        breaks.setText(text);
        int preceding = breaks.preceding(index);
        return preceding == BreakIterator.DONE ? 0 : preceding;
    }
}
