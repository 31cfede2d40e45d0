/*
 * Wraps a WindowInsetsControllerCompat built from the window and the helper's view, for hiding the
 * system bars on the session screen. A static field separately caches the TouchApp icon.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** AndroidX WindowInsetsControllerCompat as the session screen uses it; also caches the TouchApp icon. */
public class InsetsController {
    public static VectorImage touchAppIcon;
    public final WindowInsetsControllerCompat controller;

    public InsetsController(Window window, ViewInsetsHelper helper, byte kind) {
        this.controller = new WindowInsetsControllerCompat(window, helper.view);
    }

    /**
     * Hides the status and navigation bars together. Calling setSwipeBehavior as well lets an edge
     * swipe show them only briefly.
     */
    public final void hideSystemBars() {
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    /** Bars hidden this way come back for a while on a swipe from the edge. */
    public final void setSwipeBehavior() {
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
