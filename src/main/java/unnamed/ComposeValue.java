/*
 * Boxes a real Compose value so it can pass where the app expects one of its own interface types.
 * Equality and hashing follow the carried value.
 */
package unnamed;

import java.util.Objects;

/**
 * Carries a real Compose value (alignment, measure policy, shape, locals map, scope) under the
 * names the app's code gives its type; the bridges hand the carried value on.
 */
public final class ComposeValue implements LocalsMap, LayoutMeasurePolicy,
        BoxAlignment, ColumnAlignment, ShapeSpec, ButtonScope {
    public final Object value;

    public ComposeValue(Object value) {
        this.value = value;
    }

    /** The carried value, or the object itself when it carries none. */
    public static Object unwrap(Object value) {
        // unwrap also opens UiModifier.Wrapped, so one call serves both boxed values and wrapped
        // modifiers; anything else, null included, comes back as it is.
        if (value instanceof ComposeValue) {
            return ((ComposeValue) value).value;
        }
        if (value instanceof UiModifier.Wrapped) {
            return ((UiModifier.Wrapped) value).inner;
        }
        return value;
    }

    /**
     * Two boxes with equal values are equal, which matches hashCode.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ComposeValue && Objects.equals(((ComposeValue) other).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
