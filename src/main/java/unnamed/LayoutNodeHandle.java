package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

/** Where a laid-out node is: Compose's LayoutCoordinates. */
public interface LayoutNodeHandle extends LayoutCoordinates {
}
