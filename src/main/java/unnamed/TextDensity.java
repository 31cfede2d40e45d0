package unnamed;

import androidx.compose.ui.unit.Density;

/** The density a text is measured in: Compose's Density. */
public interface TextDensity extends Density {
}
