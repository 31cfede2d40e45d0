package unnamed;

import java.io.FileNotFoundException;

public final class WordSelectionResolver implements ni1, s22 {

    public final byte kind;

    public WordSelectionResolver(byte kind) {
        this.kind = kind;
    }

    public static void unsupported() {
        throw new ap();
    }

    public static void illegalArgument(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    public static void fileNotFound(Object value, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(prefix + value);
    }

    public static void castFailure() {
        throw new ClassCastException();
    }

    /**
     * Moves the handle that input.b selects, then normalizes a collapsed or whole-text result. A
     * null previous selection goes to xt.c instead.
     */
    @Override
    public li1 a(cm1 input) {
        li1 selection = (li1) input.c;
        ta0 oldValue = (ta0) input.d;
        if (selection == null) {
            return xt.c(input, jg1.i);
        }
        ki1 left = selection.a;
        ki1 right = selection.b;
        ki1 resolved;
        ki1 previous;
        // Only the handle that is being dragged is re-resolved; the other one stays as it was.
        if (input.b) {
            resolved = xt.N(input, oldValue, left);
            previous = left;
            left = resolved;
        } else {
            resolved = xt.N(input, oldValue, right);
            previous = right;
            right = resolved;
        }
        // Returning the same instance when the handle did not move lets callers skip the update.
        if (eh0.j(resolved, previous)) {
            return selection;
        }
        li1 result = new li1(
            left,
            right,
            input.a() == qu.CROSSED || (input.a() == qu.COLLAPSED && left.b > right.b)
        );
        ta0 oldValue2 = (ta0) input.d;
        long leftOffset = result.a.c;
        long rightOffset = result.b.c;
        // Past this block only two shapes remain: both handles at the same position, or a span
        // from 0 to the full text length.
        if (leftOffset != rightOffset) {
            ki1 boundary = result.c ? result.a : result.b;
            if (boundary.b != 0) {
                return result;
            }
            ki1 otherBoundary = result.c ? result.b : result.a;
            if (((hv1) oldValue2.e).a.a.g.length() != otherBoundary.b) {
                return result;
            }
        } else {
            ki1 leftHandle = result.a;
            ki1 rightHandle = result.b;
            if (leftHandle.b != rightHandle.b) {
                return result;
            }
        }
        li1 previousSelection = (li1) input.c;
        String text = ((hv1) oldValue2.e).a.a.g;
        // No snapping without a previous selection or with empty text.
        if (previousSelection != null && text.length() != 0) {
            boolean rtl = input.b;
            String cachedText = ((hv1) oldValue2.e).a.a.g;
            int cursorOffset = oldValue2.b;
            int length = cachedText.length();
            // At either end the crossed flag is forced. At offset 0 the handle snaps to cu.j(0,
            // text), and at the end it snaps to cu.k(length, text).
            if (cursorOffset == 0) {
                int segmentEnd = cu.j(0, cachedText);
                if (rtl) {
                    result = li1.a(result, xt.g(result.a, oldValue2, segmentEnd), null, true, 2);
                } else {
                    result = li1.a(result, null, xt.g(result.b, oldValue2, segmentEnd), false, 1);
                }
            } else if (cursorOffset == length) {
                int segmentStart = cu.k(length, cachedText);
                if (rtl) {
                    result = li1.a(result, xt.g(result.a, oldValue2, segmentStart), null, false, 2);
                } else {
                    result = li1.a(result, null, xt.g(result.b, oldValue2, segmentStart), true, 1);
                }
            } else {
                boolean previousCrossed = previousSelection.c;
                // In the middle, input.b XOR the previous crossed flag picks the direction, and
                // that flag is kept.
                int offset = (rtl ^ previousCrossed)
                    ? cu.k(cursorOffset, cachedText)
                    : cu.j(cursorOffset, cachedText);
                if (rtl) {
                    result = li1.a(result, xt.g(result.a, oldValue2, offset), null, previousCrossed, 2);
                } else {
                    result = li1.a(result, null, xt.g(result.b, oldValue2, offset), previousCrossed, 1);
                }
            }
        }
        return result;
    }

    @Override
    public rx1 b(zb shape) {
        return new rx1(shape, l01.a);
    }

    /** An operation the copy does not support (the app's dump of a loader). */
    public static void fail() {
        throw new UnsupportedOperationException();
    }
}
