/*
 * Keeps platform calls that need API level 30 behind a @RequiresApi method.
 */
package unnamed;

import android.graphics.Insets;
import android.view.DisplayCutout;

import androidx.annotation.RequiresApi;

/** Platform calls that exist only on newer API levels. */
public final class ApiCompat {
    private ApiCompat() {
    }

    @RequiresApi(30)
    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        // Callers must first check that the SDK level is at least 30.
        return displayCutout.getWaterfallInsets();
    }
}
