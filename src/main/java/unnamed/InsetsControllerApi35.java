/*
 * Adds nothing to InsetsController; the compat controller inside still picks its own platform
 * implementation.
 */
package unnamed;

import android.view.Window;

/** The insets controller on Android 15 and later (WindowInsetsControllerCompat picks its own implementation). */
public final class InsetsControllerApi35 extends InsetsController {
    public InsetsControllerApi35(Window window, ViewInsetsHelper helper, byte kind) {
        super(window, helper, kind);
    }
}
