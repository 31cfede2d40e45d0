/*
 * Wraps the root window insets of a view, and returns null instead of a wrapper when ViewCompat
 * has none, as for a detached view.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** ViewCompat.getRootWindowInsets. */
public final class RootInsets {
    private RootInsets() {
    }

    public static WindowInsetsWrapper get(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new WindowInsetsWrapper(insets);
    }
}
