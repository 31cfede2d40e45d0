package unnamed;

import kotlin.ranges.RangesKt;

/** coerceIn for floats as RemoteTouchView names it. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
