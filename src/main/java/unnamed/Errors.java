/*
 * invoke returns 0 for any size and layout direction, so every item sits at offset 0.
 * illegalArgument always throws, and its Void type lets a call stand where a value is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The alignment lambda of a spaced arrangement: kind 0 puts the items at the start (offset 0). */
public class Errors implements Function2 {
    private final byte kind;

    public Errors(byte kind) {
        this.kind = kind;
    }

    public static Void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return 0;
    }
}
