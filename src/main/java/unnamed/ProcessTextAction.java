/*
 * Composable lambdas for menu items plus a launcher for text-processing activities, chosen by a
 * kind byte. Kinds 0 and 1 take the same steps: they fill in change bits for the scope, state and
 * action arguments, then either skip the group or render the item content. Any other kind sends
 * the selected part of a text to the activity described by a ResolveInfo, using an
 * ACTION_PROCESS_TEXT intent.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function0;

public final class ProcessTextAction implements Function5 {
    public final byte kind;

    public ProcessTextAction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int i;
        switch (this.kind) {
            case 0: {
                MenuItemScope scope = (MenuItemScope) obj;
                MenuItemState state = (MenuItemState) obj2;
                Function0 action = (Function0) obj3;
                UiComposer composer = (UiComposer) obj4;
                int changed = (Integer) obj5;
                // Where the caller left an argument's bits clear (mask 6, 48 or 384), the composer
                // is asked. The higher bit (4, 32 or 256) is set for a change and the lower bit
                // (2, 16 or 128) for none, and bits 8 and 64 pick changedInstance over changed.
                if ((changed & 6) == 0) {
                    i = changed | (((changed & 8) == 0 ? ((UiComposerImpl) composer).changed(scope) : ((UiComposerImpl) composer).changedInstance(scope)) ? 4 : 2);
                } else {
                    i = changed;
                }
                if ((changed & 48) == 0) {
                    i |= ((changed & 64) == 0 ? ((UiComposerImpl) composer).changed(state) : ((UiComposerImpl) composer).changedInstance(state)) ? 32 : 16;
                }
                if ((changed & 384) == 0) {
                    i |= ((UiComposerImpl) composer).changedInstance(action) ? 256 : 128;
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // Trace: with changed 0 and no argument changed, i is 2 | 16 | 128 = 146, and 146
                // & 1171 is 146, not 1170, so the second shouldExecute argument is true.
                if (!composerImpl.shouldExecute(i & 1, (i & 1171) != 1170)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Masking with 1022 drops bit 0 and keeps bits 1 to 9 for the item content.
                    MenuItems.itemContent((MenuItemScopeImpl) scope, state, action, composerImpl, i & 1022);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MenuItemScope scope2 = (MenuItemScope) obj;
                MenuItemState state2 = (MenuItemState) obj2;
                Function0 action2 = (Function0) obj3;
                UiComposer composer2 = (UiComposer) obj4;
                int changed2 = (Integer) obj5;
                if ((changed2 & 6) == 0) {
                    i = changed2 | (((changed2 & 8) == 0 ? ((UiComposerImpl) composer2).changed(scope2) : ((UiComposerImpl) composer2).changedInstance(scope2)) ? 4 : 2);
                } else {
                    i = changed2;
                }
                if ((changed2 & 48) == 0) {
                    i |= ((changed2 & 64) == 0 ? ((UiComposerImpl) composer2).changed(state2) : ((UiComposerImpl) composer2).changedInstance(state2)) ? 32 : 16;
                }
                if ((changed2 & 384) == 0) {
                    i |= ((UiComposerImpl) composer2).changedInstance(action2) ? 256 : 128;
                }
                UiComposerImpl composerImpl2 = (UiComposerImpl) composer2;
                if (!composerImpl2.shouldExecute(i & 1, (i & 1171) != 1170)) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    MenuItems.itemContent((MenuItemScopeImpl) scope2, state2, action2, composerImpl2, i & 1022);
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) obj;
                ResolveInfo resolveInfo = (ResolveInfo) obj2;
                boolean booleanValue = (Boolean) obj3;
                CharSequence charSequence = (CharSequence) obj4;
                long j = ((TextSelectionRange) obj5).packed;
                // The packed range is read through min and max, so a backwards selection still
                // yields the text in forward order, and an empty selection sends an empty string.
                String selectedText = charSequence.subSequence(TextSelectionRange.min(j), TextSelectionRange.max(j)).toString();
                // The boolean argument becomes the read-only extra, which tells the target whether
                // it may return replacement text.
                Intent type = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                        .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", booleanValue);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Setting the class name from the resolved activity makes the intent explicit, so
                // only that one activity receives it.
                Intent className = type.setClassName(activityInfo.packageName, activityInfo.name);
                className.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                context.startActivity(className);
                return Unit.INSTANCE;
            }
        }
    }
}
