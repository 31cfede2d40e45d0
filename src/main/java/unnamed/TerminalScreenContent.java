/*
 * Content of a scaffold screen that lays out a padded, full-size lazy column driven by a list
 * scroll state. The column's item builder is a ServerListContent kept in the composer's remembered
 * slot. It is built on first composition and rebuilt only when the model, the activity or the list
 * state changes.
 */
package unnamed;

import kotlin.Unit;

import ru.raldara.vdi.MainActivity;
import kotlin.jvm.functions.Function1;

public final class TerminalScreenContent implements ErrorHandler {
    public final ListScrollState listState;
    public final StateList model;
    public final MainActivity activity;
    public final MutableValue firstState;
    public final MutableValue secondState;
    public final MutableValue thirdState;
    public final MutableValue fourthState;

    public TerminalScreenContent(ListScrollState listState, MutableValue firstState, MutableValue secondState, MutableValue thirdState, MutableValue fourthState, StateList model, MainActivity acMain) {
        this.listState = listState;
        this.model = model;
        this.activity = acMain;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentInsets scaffold = (ContentInsets) obj;
        UiComposer sqVar = (UiComposer) obj2;
        int intValue2 = (Integer) obj3;
        // The scaffold insets must be non-null, even though they are not otherwise read here.
        scaffold.getClass();
        UiComposerImpl composer = (UiComposerImpl) sqVar;
        if (composer.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
            FillModifier fillModifier = new FillModifier();
            // Both arrangements space items 14 apart and differ only in their alignment byte.
            SpacedArrangement alignedSpacing = new SpacedArrangement(14.0f, new ArrangementAlignment((byte) 1));
            SpacedArrangement defaultSpacing = new SpacedArrangement(14.0f, new ArrangementAlignment((byte) 0));
            UiModifier padding = PaddingModifiers.padding(ModifierRoot.INSTANCE, 16.0f);
            StateList model = this.model;
            // Only the model, activity and list state are compared. The four MutableValue
            // references are captured when the builder is made, so replacing only them would not
            // rebuild it.
            boolean f = composer.changed(model);
            MainActivity activity = this.activity;
            boolean changedInstance = f | composer.changedInstance(activity);
            ListScrollState listState = this.listState;
            boolean changed = changedInstance | composer.changed(listState);
            Object rememberedValue = composer.rememberedValue();
            // ComposerSlots.EMPTY marks a slot with nothing remembered yet, so the first
            // composition always builds the content.
            if (changed || rememberedValue == ComposerSlots.EMPTY) {
                ServerListContent listContent = new ServerListContent(listState, this.firstState, this.secondState, this.thirdState, this.fourthState, model, activity);
                composer.updateRememberedValue(listContent);
                rememberedValue = listContent;
            }
            ComposableFunctions.lazyColumn(fillModifier, padding, listState, null, defaultSpacing, alignedSpacing, null, false, null, (Function1) rememberedValue, composer, 1769520, 920);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
