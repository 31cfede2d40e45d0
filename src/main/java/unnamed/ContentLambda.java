/*
 * Holds every argument of a list composable so it can be invoked again as a callback taking a
 * composer and a flags integer. invoke ignores the passed flags, derives a changed mask from a
 * fixed constant through ChangedFlags.update, and forwards all the stored values to
 * ListComposables.renderList.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentLambda implements BinaryFunction {

    public final ContentModel state;
    public final UiModifier modifier;
    public final ScrollListState listState;
    public final SpacingSpec density;
    public final SlotConfig slotTable;
    public final SlotOwner slotOwner;
    public final UpdateOptions updateFlags;
    public final boolean enabled;
    public final PointerPolicy pointerPolicy;
    public final Function1 contentFactory;
    /**
     * Stored as a short, so only the low 16 bits of the constructor argument survive.
     */
    public final short flags;

    public ContentLambda(ContentModel state, UiModifier modifier, ScrollListState listState, SpacingSpec density, SlotConfig slotTable, SlotOwner slotOwner, UpdateOptions updateFlags, boolean enabled, PointerPolicy pointerPolicy, Function1 contentFactory, int changed, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.listState = listState;
        this.density = density;
        this.slotTable = slotTable;
        this.slotOwner = slotOwner;
        this.updateFlags = updateFlags;
        this.enabled = enabled;
        this.pointerPolicy = pointerPolicy;
        this.contentFactory = contentFactory;
        this.flags = (short) flags;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        UiComposer composer2 = (UiComposer) composer;
        ((Integer) flags).getClass();
        int changed = ChangedFlags.update(1769521);

        ListComposables.renderList(this.state, this.modifier, this.listState, this.density, this.slotTable, this.slotOwner, this.updateFlags, this.enabled, this.pointerPolicy, this.contentFactory, composer2, changed, this.flags);

        return Unit.INSTANCE;
    }
}
