/*
 * Composable content packed as a BinaryFunction: invoke casts the composer and flags and draws the
 * row through SessionActivity.rowButton with the stored text and click action.
 */
package unnamed;

import ru.raldara.vdi.SessionActivity;

/** A settings row: a full-width text button (kind 18). */
public final class RowContent implements BinaryFunction {
    private final Action onClick;
    private final String text;
    private final byte kind;

    public RowContent(Action onClick, String text, byte kind) {
        this.onClick = onClick;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        return SessionActivity.rowButton(onClick, text, (UiComposer) composer, (Integer) flags);
    }
}
