/*
 * A static shortcut that cannot be instantiated and hands a window's fits-system-windows choice
 * straight to WindowCompat.setDecorFitsSystemWindows.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** AndroidX WindowCompat. */
public final class WindowSupport {
    private WindowSupport() {
    }

    public static void setFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }
}
