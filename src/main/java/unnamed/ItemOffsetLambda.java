/*
 * Turns a menu item's center into the top-left offset of its slot; the density argument is not
 * read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Places a floating-menu item: its slot centered on (x, y); gives the packed pixel offset. */
public final class ItemOffsetLambda implements Function1 {
    private final float x;
    private final float size;
    private final float y;

    public ItemOffsetLambda(float x, float size, float y) {
        this.x = x;
        this.size = size;
        this.y = y;
    }

    @Override
    public Object invoke(Object density) {
        // Subtracts half the slot from each coordinate and rounds: x 100, y 50, size 40 gives 80
        // and 30. The mask keeps a negative y from filling the high half.
        return (long) Math.round(x - size / 2.0F) << 32 | Math.round(y - size / 2.0F) & 0xffffffffL;
    }
}
