package unnamed;

import androidx.compose.ui.graphics.Shape;

/** The shape of a control: Compose's Shape. */
public interface ControlShape extends Shape {
}
