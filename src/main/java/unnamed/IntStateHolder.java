package unnamed;

import androidx.compose.runtime.IntState;

/** An int that Compose observes: Compose's IntState. */
public interface IntStateHolder extends IntState {
}
