package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Compose's ImageVector as the session screen names it. */
public class VectorIcon extends VectorImage {
    public VectorIcon(ImageVector vector) {
        super(vector);
    }
}
