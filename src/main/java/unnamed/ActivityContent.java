package unnamed;

import ru.raldara.vdi.SessionActivity;

/** The session screen's composable bodies; kind picks the SessionActivity helper. */
public final class ActivityContent implements BinaryFunction {
    private final SessionActivity activity;
    private final byte kind;

    public ActivityContent(SessionActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        SessionActivity a = activity;
        UiComposer c = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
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
