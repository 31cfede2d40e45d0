package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;

/** Maps offsets between a text and its transformed form: Compose's OffsetMapping. */
public interface OffsetMapper extends OffsetMapping {
}
