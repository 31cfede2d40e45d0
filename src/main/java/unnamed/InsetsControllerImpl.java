/*
 * Behaves exactly as the base controller; its constructor passes every argument straight through.
 */
package unnamed;

import android.view.Window;

/** The insets controller before Android 15: kind 1 from Android 11, kind 0 older. */
public final class InsetsControllerImpl extends InsetsController {
    public InsetsControllerImpl(Window window, ViewInsetsHelper helper, byte kind) {
        super(window, helper, kind);
    }
}
