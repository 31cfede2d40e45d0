/*
 * Builds lists from arrays (listOf, mutableListOf) and hands background on to
 * MiscFunctions.background.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** listOf and mutableListOf; MainActivity's background modifier. */
public final class Collections {
    /** The sign-in dialog's title: label 13. */
    public static final ComposableBlock titleContent = new ComposableBlock(13, true, new TwoArgLambdas((byte) 13));

    private Collections() {
    }

    /**
     * Gives a fixed-size view over the array: set writes through to the array, and add or remove
     * throw UnsupportedOperationException.
     */
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    /** Modifier.background(color, shape) as MainActivity names it. */
    public static UiModifier background(UiModifier modifier, long color, ShapeSpec shape) {
        return MiscFunctions.background(modifier, color, shape);
    }

    /**
     * Copies the items into an ArrayList, so the list can grow and no longer shares the array.
     */
    public static ArrayList mutableListOf(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }
}
