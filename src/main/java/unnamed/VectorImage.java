/*
 * Holds one ImageVector, fixed at construction, so icons pass around as one type.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Compose's ImageVector, as the icons are handed around. */
public class VectorImage {
    public final ImageVector vector;

    public VectorImage(ImageVector vector) {
        this.vector = vector;
    }
}
