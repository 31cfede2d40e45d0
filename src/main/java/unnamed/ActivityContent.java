/*
 * Wraps a composable body as a Function2 that takes a composer and changed flags, for both
 * screens. The constructor chosen decides the role: the SessionActivity one keeps a kind from 0
 * up, the MainActivity ones store kind -1 or -2 with the text and flags, and the screen not used
 * stays null. invoke() checks the two negative kinds first, then forwards session kinds to static
 * SessionActivity helpers and returns their result.
 */
package unnamed;

import ru.raldara.vdi.MainActivity;
import ru.raldara.vdi.SessionActivity;

/**
 * The session screen's composable bodies; kind picks the SessionActivity helper. MainActivity's two
 * forms: the progress overlay's restart (a message and flags) and the biometry offer's "yes" button.
 */
public final class ActivityContent implements BinaryFunction {
    private final SessionActivity activity;
    private final byte kind;
    /**
     * Set only by the MainActivity constructors; it is null for session bodies.
     */
    private final MainActivity main;
    private final String text;
    /**
     * The changed flags kept for kind -1. invoke uses these instead of the changedArg it receives.
     */
    private final int flags;

    public ActivityContent(SessionActivity activity, byte kind) {
        this(activity, kind, null, null, 0);
    }

    public ActivityContent(MainActivity main, String message, int changed) {
        this(null, (byte) -1, main, message, changed);
    }

    public ActivityContent(MainActivity main, String prompt) {
        this(null, (byte) -2, main, prompt, 0);
    }

    private ActivityContent(SessionActivity activity, byte kind, MainActivity main, String text, int flags) {
        this.activity = activity;
        this.kind = kind;
        this.main = main;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        if (kind == -1) {
            // The low bit is ORed in and the flags are normalized through ChangedFlags.update
            // before the overlay is composed again.
            main.progressOverlay(text, (UiComposer) composerArg, ChangedFlags.update(flags | 1));
            return kotlin.Unit.INSTANCE;
        } else if (kind == -2) {
            // This path casts the composer to UiComposerImpl rather than UiComposer, and it always
            // answers true.
            MainTexts.answerButton(main, true, (UiComposerImpl) composerArg);
            return kotlin.Unit.INSTANCE;
        }
        SessionActivity a = activity;
        UiComposer c = (UiComposer) composerArg;
        // Session bodies unbox the changed flags as an Integer, so a null changedArg throws here.
        int changed = (Integer) changedArg;
        // Kinds 0 to 12 each pick one body. Kind 13, and any other code, reaches the default and
        // draws the help text.
        switch (kind) {
            case 0: return SessionActivity.themedContent(a, c, changed);
            case 1: return SessionActivity.textDismissButton(a, c, changed);
            case 2: return SessionActivity.overlayContent(a, c, changed);
            case 3: return SessionActivity.providedContent(a, c, changed);
            case 4: return SessionActivity.connectingContent(a, c, changed);
            case 5: return SessionActivity.settingsCloseButton(a, c, changed);
            case 6: return SessionActivity.settingsContent(a, c, changed);
            case 7: return SessionActivity.scalesCloseButton(a, c, changed);
            case 8: return SessionActivity.scalesContent(a, c, changed);
            case 9: return SessionActivity.exitConfirmButton(a, c, changed);
            case 10: return SessionActivity.exitDismissButton(a, c, changed);
            case 11: return SessionActivity.exitTitle(a, c, changed);
            case 12: return SessionActivity.helpCloseButton(a, c, changed);
            default: return SessionActivity.helpText(a, c, changed);
        }
    }
}
