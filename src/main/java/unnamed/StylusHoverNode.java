/*
 * Hover icon node that reports a fixed stylus icon class name and accepts only pointer types 3 and
 * 4, passing icon and expansion to its parent.
 */
package unnamed;

public final class StylusHoverNode extends HoverIconNode {
    public StylusHoverNode(HoverIcon params, BoundsExpansion type) {
        super(params, type);
    }

    @Override
    public final boolean isCursorType(int type) {
        return type == 3 || type == 4;
    }

    @Override
    public final Object getName() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }
}
