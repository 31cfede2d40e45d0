package unnamed;

import androidx.compose.ui.input.pointer.PointerIcon;

/** The icon a pointer shows while it hovers: Compose's PointerIcon. */
public interface HoverIcon extends PointerIcon {
}
