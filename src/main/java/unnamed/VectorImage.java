package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Compose's ImageVector as the floating menu names it. */
public class VectorImage {
    public final ImageVector vector;

    public VectorImage(ImageVector vector) {
        this.vector = vector;
    }
}
