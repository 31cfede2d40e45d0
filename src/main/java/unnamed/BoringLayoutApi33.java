/*
 * Calls the API 33 overload of BoringLayout.isBoring for single-line text checks.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import androidx.annotation.RequiresApi;

/** BoringLayout calls of API 33. */
@RequiresApi(33)
public final class BoringLayoutApi33 {
    private BoringLayoutApi33() {
    }

    /** The text's metrics if it fits a single-line BoringLayout, else null. */
    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic direction) {
        // Here true asks for fallback line spacing, and null lets BoringLayout create a new
        // Metrics object rather than fill one in.
        return BoringLayout.isBoring(text, paint, direction, true, null);
    }
}
