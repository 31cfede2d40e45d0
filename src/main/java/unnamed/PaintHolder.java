/*
 * Owns one platform Paint and turns Compose color and style values into it.
 */
package unnamed;

import android.graphics.Paint;

/** A paint: the platform's Paint, nativePaint, set from Compose's color and style values. */
public final class PaintHolder {
    public final Paint nativePaint = new Paint();

    /** Sets a Compose color (an sRGB color keeps its ARGB in the high 32 bits). */
    public void setColor(long color) {
        // The unsigned shift and int cast keep the top 32 bits; for example, 0xFF4FA3FF00000000
        // sets the ARGB int 0xFF4FA3FF.
        nativePaint.setColor((int) (color >>> 32));
    }

    /** 0 fills, 1 strokes. */
    public void setStyle(int style) {
        // Any value other than 1, including 2, fills.
        nativePaint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }
}
