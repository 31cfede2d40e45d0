/*
 * Turns Compose's integer text direction into a platform TextDirectionHeuristic; 2 and any unknown
 * code fall to the default.
 */
package unnamed;

import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

/** Maps Compose's text direction codes to the platform's heuristics. */
public final class TextDirections {
    private TextDirections() {
    }

    /** 0 LTR, 1 RTL, 2 first strong else LTR, 3 first strong else RTL, 4 any RTL else LTR, 5 locale. */
    public static TextDirectionHeuristic heuristic(int direction) {
        switch (direction) {
            case 0:
                return TextDirectionHeuristics.LTR;
            case 1:
                return TextDirectionHeuristics.RTL;
            case 3:
                return TextDirectionHeuristics.FIRSTSTRONG_RTL;
            case 4:
                return TextDirectionHeuristics.ANYRTL_LTR;
            case 5:
                return TextDirectionHeuristics.LOCALE;
            default:
                // Case 2 has no branch of its own; codes such as 7 or -1 also land here and give
                // FIRSTSTRONG_LTR.
                return TextDirectionHeuristics.FIRSTSTRONG_LTR;
        }
    }
}
