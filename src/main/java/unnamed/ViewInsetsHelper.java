/*
 * Holds the one View that insets control works through, fixed at construction.
 */
package unnamed;

import android.view.View;

/** The view an insets controller works through (the decor view). */
public final class ViewInsetsHelper {
    public final View view;

    public ViewInsetsHelper(View view) {
        this.view = view;
    }
}
