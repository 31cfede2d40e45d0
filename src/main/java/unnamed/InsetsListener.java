/*
 * Forwards each inset dispatch to SessionActivity.applyInsets. It wraps the compat insets on the
 * way in and unwraps impl on the way out, so the insets the activity returns are the ones the view
 * hierarchy receives.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ru.raldara.vdi.SessionActivity;

/** Hands the desktop's window insets to SessionActivity (the keyboard height and the lift above it). */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    private final SessionActivity activity;

    public InsetsListener(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return SessionActivity.applyInsets(activity, view, new WindowInsetsWrapper(insets)).impl;
    }
}
