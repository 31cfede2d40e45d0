/*
 * Gives the runtime's updateChangedFlags a single name for restart paths, such as the progress
 * overlay in ActivityContent.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The runtime's updateChangedFlags for restarted composables. */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
