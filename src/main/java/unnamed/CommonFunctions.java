package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.ranges.RangesKt;

/** coerceIn and rememberUpdatedState as the floating menu names them. */
public final class CommonFunctions {
    private CommonFunctions() {
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static StateHolder rememberUpdated(Object value, UiComposerImpl composer) {
        return new StateHolder.Of(SnapshotStateKt.rememberUpdatedState(value, composer.real, 0));
    }
}
