/*
 * Holds one string and a kind. The two-argument invoke draws the unscoped kinds through MainTexts.
 * The three-argument invoke draws the button kinds: kind 3 through SessionActivity.rowText, any
 * other kind as a plain label.
 */
package unnamed;

import kotlin.Unit;

import ru.raldara.vdi.SessionActivity;

/**
 * Text inside a button: kind 3 a full-width settings row text, kind 4 a plain button label; MainActivity's
 * texts without a scope: kind 0 the progress card, 1 the biometry offer's title, 2 its question.
 */
public final class TextContent implements ErrorHandler, BinaryFunction {
    private final String text;
    private final byte kind;

    public TextContent(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    /** Kinds 3 and 4 are shown inside a button, with its scope. */
    public boolean scoped() {
        return kind >= 3;
    }

    @Override
    public Object invoke(Object composerArg, Object flags) {
        // Needs the UiComposerImpl bridge itself; any other composer fails the cast.
        MainTexts.show(text, kind, (UiComposerImpl) composerArg);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object flags) {
        if (kind == 3) {
            return SessionActivity.rowText(text, (ButtonScope) scope, (UiComposer) composerArg, (Integer) flags);
        }
        UiComposerImpl composer = (UiComposerImpl) composerArg;
        int changed = (Integer) flags;
        // Bit 0 and the 0x11 test feed shouldRun; for example, changed 16 gives flags 0 and no
        // parameter change, while changed 0 counts as changed.
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            Labels.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }
}
