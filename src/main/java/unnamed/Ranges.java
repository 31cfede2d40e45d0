/*
 * Static helpers: stateOf wraps a structural-equality snapshot state in StateHolder.Of, and
 * mutableValueOf builds a MutableValue.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.ranges.RangesKt;

/** mutableStateOf and coerceIn. */
public final class Ranges {
    private Ranges() {
    }

    public static StateHolder stateOf(Object value) {
        return new StateHolder.Of(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static <T> MutableValue<T> mutableValueOf(T value) {
        return new MutableValue<>(value);
    }

    public static int clamp(int value, int min, int max) {
        // coerceIn throws when min is greater than max; otherwise clamp(15, 0, 10) gives 10 and
        // clamp(-2, 0, 10) gives 0.
        return RangesKt.coerceIn(value, min, max);
    }
}
