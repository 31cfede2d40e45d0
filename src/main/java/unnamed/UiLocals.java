/*
 * Holds Compose's density, layout-direction and view-configuration locals as Object; reading one
 * through UiComposerImpl.current needs a cast back to CompositionLocal.
 */
package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;

/** The composition locals a layout node reads: density, layout direction and view configuration. */
public final class UiLocals {
    public static final Object DENSITY = CompositionLocalsKt.getLocalDensity();
    public static final Object LAYOUT_DIRECTION = CompositionLocalsKt.getLocalLayoutDirection();
    public static final Object VIEW_SETTINGS = CompositionLocalsKt.getLocalViewConfiguration();

    private UiLocals() {
    }
}
