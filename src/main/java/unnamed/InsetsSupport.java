/*
 * Installs an InsetsListener on a view through ViewCompat, replacing any listener set on that view
 * before.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat.setOnApplyWindowInsetsListener. */
public final class InsetsSupport {
    private InsetsSupport() {
    }

    public static void setListener(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
