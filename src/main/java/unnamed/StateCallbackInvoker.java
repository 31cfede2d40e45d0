/*
 * Holds a control's arguments so ControlComposables.control can be invoked again as a composer
 * callback. invoke ignores the passed flags and uses a mask derived from a fixed constant through
 * ChangedFlags.update.
 */
package unnamed;

import kotlin.Unit;

public final class StateCallbackInvoker implements BinaryFunction {

    public final boolean enabled;
    public final Callback0 onClick;
    public final ControlShape shape;
    public final UiModifier modifier;

    public final boolean container;
    public final CheckedValue checked;
    public final ElevationSpec elevation;
    public final BorderSpec border;

    public final ColorSpec colors;


    public StateCallbackInvoker(boolean enabled, Callback0 onClick, ControlShape shape, UiModifier modifier, boolean container, CheckedValue checked, ElevationSpec elevation, BorderSpec border, ColorSpec colors, int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.shape = shape;
        this.modifier = modifier;
        this.container = container;
        this.checked = checked;
        this.elevation = elevation;
        this.border = border;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        UiComposer composer2 = (UiComposer) composer;
        ((Integer) flags).getClass();

        int changed = ChangedFlags.update(385);
        ControlComposables.control(enabled, onClick, shape, modifier, container, checked, elevation, border, colors, composer2, changed);
        return Unit.INSTANCE;
    }

}
