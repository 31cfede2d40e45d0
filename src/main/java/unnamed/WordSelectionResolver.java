/*
 * Adjusts a text selection while one handle is dragged, and also serves as a text transformation
 * that leaves the text unchanged. adjust re-resolves only the dragged handle. When the result is
 * collapsed, or spans from offset 0 to the text's end across selectables, it moves that handle to
 * a nearby CharBoundaries boundary and sets the crossed flag. The static helpers each throw a
 * fixed exception type and never return normally.
 */
package unnamed;

import java.io.FileNotFoundException;
import kotlin.jvm.internal.Intrinsics;

public final class WordSelectionResolver implements SelectionAdjustment, TextTransformation {

    public final byte kind;

    public WordSelectionResolver(byte kind) {
        this.kind = kind;
    }

    /**
     * These helpers only throw, so despite the void return type a call never returns normally.
     */
    public static void unsupported() {
        throw new UnsupportedOperationException();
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
     * Moves the handle that input.isStartHandle selects, then normalizes a collapsed or whole-text result. A
     * null previous selection goes to SelectionHelpers.adjust instead.
     */
    @Override
    public Selection adjust(SelectionLayout input) {
        Selection selection = (Selection) input.previousSelection;
        SelectableInfo oldValue = (SelectableInfo) input.currentInfo;
        if (selection == null) {
            return SelectionHelpers.adjust(input, SelectionAdjustments.PREVIOUS);
        }
        SelectionAnchor left = selection.start;
        SelectionAnchor right = selection.end;
        SelectionAnchor resolved;
        SelectionAnchor previous;
        // Only the handle that is being dragged is re-resolved; the other one stays as it was.
        if (input.isStartHandle) {
            resolved = SelectionHelpers.anchorAtCursor(input, oldValue, left);
            previous = left;
            left = resolved;
        } else {
            resolved = SelectionHelpers.anchorAtCursor(input, oldValue, right);
            previous = right;
            right = resolved;
        }
        // An unchanged anchor returns the same Selection instance, and all the normalization below
        // is skipped.
        if (Intrinsics.areEqual(resolved, previous)) {
            return selection;
        }
        // The handles count as crossed when crossStatus is CROSSED, or when it is COLLAPSED and
        // the start offset lies past the end offset, e.g. start 7 and end 3.
        Selection result = new Selection(
            left,
            right,
            input.crossStatus() == CrossStatus.CROSSED || (input.crossStatus() == CrossStatus.COLLAPSED && left.offset > right.offset)
        );
        SelectableInfo oldValue2 = (SelectableInfo) input.currentInfo;
        long leftOffset = result.start.selectableId;
        long rightOffset = result.end.selectableId;
        // Across different selectables, the result goes on to normalization only when the boundary
        // handle sits at offset 0 and the other handle sits at the current text's length. Any
        // other result is returned as built.
        if (leftOffset != rightOffset) {
            SelectionAnchor boundary = result.handlesCrossed ? result.start : result.end;
            if (boundary.offset != 0) {
                return result;
            }
            SelectionAnchor otherBoundary = result.handlesCrossed ? result.end : result.start;
            if (((TextLayoutResult) oldValue2.layoutResult).layoutInput.text.text.length() != otherBoundary.offset) {
                return result;
            }
        } else {
            SelectionAnchor leftHandle = result.start;
            SelectionAnchor rightHandle = result.end;
            // Within one selectable, only a collapsed selection, with equal offsets, is
            // normalized.
            if (leftHandle.offset != rightHandle.offset) {
                return result;
            }
        }
        Selection previousSelection = (Selection) input.previousSelection;
        String text = ((TextLayoutResult) oldValue2.layoutResult).layoutInput.text.text;
        // With empty text there is no character boundary to move to, so the result is returned as
        // built.
        if (previousSelection != null && text.length() != 0) {
            // rtl holds input.isStartHandle, so true moves the start handle and false moves the
            // end handle.
            boolean rtl = input.isStartHandle;
            String cachedText = ((TextLayoutResult) oldValue2.layoutResult).layoutInput.text.text;
            int cursorOffset = oldValue2.cursorOffset;
            int length = cachedText.length();
            // At either end the crossed flag is forced. At offset 0 the handle snaps to CharBoundaries.following(0,
            // text), and at the end it snaps to CharBoundaries.preceding(length, text).
            if (cursorOffset == 0) {
                int segmentEnd = CharBoundaries.following(0, cachedText);
                if (rtl) {
                    result = Selection.copy(result, SelectionHelpers.withOffset(result.start, oldValue2, segmentEnd), null, true, 2);
                } else {
                    result = Selection.copy(result, null, SelectionHelpers.withOffset(result.end, oldValue2, segmentEnd), false, 1);
                }
            } else if (cursorOffset == length) {
                int segmentStart = CharBoundaries.preceding(length, cachedText);
                if (rtl) {
                    result = Selection.copy(result, SelectionHelpers.withOffset(result.start, oldValue2, segmentStart), null, false, 2);
                } else {
                    result = Selection.copy(result, null, SelectionHelpers.withOffset(result.end, oldValue2, segmentStart), true, 1);
                }
            } else {
                boolean previousCrossed = previousSelection.handlesCrossed;
                // In the middle, input.isStartHandle XOR the previous crossed flag picks the direction, and
                // that flag is kept.
                int offset = (rtl ^ previousCrossed)
                    ? CharBoundaries.preceding(cursorOffset, cachedText)
                    : CharBoundaries.following(cursorOffset, cachedText);
                // Example: dragging the start handle (rtl true) with an uncrossed previous
                // selection gives true XOR false, which picks
                // CharBoundaries.preceding(cursorOffset, cachedText). withOffset then places the
                // start handle at that offset.
                if (rtl) {
                    result = Selection.copy(result, SelectionHelpers.withOffset(result.start, oldValue2, offset), null, previousCrossed, 2);
                } else {
                    result = Selection.copy(result, null, SelectionHelpers.withOffset(result.end, oldValue2, offset), previousCrossed, 1);
                }
            }
        }
        return result;
    }

    @Override
    public TransformedText filter(RichText shape) {
        // The text is returned unchanged, paired with IdentityOffsetMapper.INSTANCE. No characters
        // are added or removed here.
        return new TransformedText(shape, IdentityOffsetMapper.INSTANCE);
    }

    /** An operation the copy does not support (the app's dump of a loader). */
    public static void fail() {
        throw new UnsupportedOperationException();
    }
}
