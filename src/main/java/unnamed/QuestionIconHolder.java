/*
 * A static, mutable slot that stays null until an icon is first stored.
 */
package unnamed;

/** Cache of the QuestionMark icon the session screen draws. */
public final class QuestionIconHolder {
    public static VectorImage icon;

    private QuestionIconHolder() {
    }
}
