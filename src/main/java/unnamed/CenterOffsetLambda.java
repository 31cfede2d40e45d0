/*
 * Turns a packed float center and a handle size into the packed integer top-left offset that
 * centers the handle there.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Places the floating menu's handle centered on the packed center; gives the packed pixel offset. */
public final class CenterOffsetLambda implements Function1 {
    private final float size;
    private final long center;

    public CenterOffsetLambda(float size, long center) {
        this.size = size;
        this.center = center;
    }

    @Override
    public Object invoke(Object density) {
        float x = Float.intBitsToFloat((int) (center >> 32));
        float y = Float.intBitsToFloat((int) (center & 0xffffffffL));
        // Each coordinate is rounded, and the low word is masked so a negative y cannot spill into
        // x. For example, size 40 at center (100, 60) gives x 80 and y 40.
        return (long) Math.round(x - size / 2.0F) << 32 | Math.round(y - size / 2.0F) & 0xffffffffL;
    }
}
