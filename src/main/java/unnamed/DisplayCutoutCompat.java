/*
 * Wraps a platform DisplayCutout so it can be compared, hashed and printed by the wrapped value.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat
{
    public final DisplayCutout displayCutout;
    
    public DisplayCutoutCompat(final DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }
    
    public final EdgeInsets getSafeInsets() {
        // On Android R and later this returns the cutout's waterfall insets converted to
        // EdgeInsets; on older releases it always returns EdgeInsets.NONE.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ? EdgeInsets.fromPlatform(ApiCompat.getWaterfallInsets(this.displayCutout)) : EdgeInsets.NONE;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Requires the exact same class, not a subclass, and then compares the wrapped cutouts.
        return this == o || (o != null && DisplayCutoutCompat.class == o.getClass() && this.displayCutout.equals(((DisplayCutoutCompat)o).displayCutout));
    }
    
    @Override
    public final int hashCode() {
        return this.displayCutout.hashCode();
    }
    
    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.displayCutout + "}";
    }
}
