package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

/** The padding around a list's content: Compose's PaddingValues. */
public interface SpacingSpec extends PaddingValues {
}
