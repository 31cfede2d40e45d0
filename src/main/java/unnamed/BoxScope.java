package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;

/** Compose's BoxScope instance, whose align() places a child inside a hand-written Box. */
public final class BoxScope {
    public static final androidx.compose.foundation.layout.BoxScope instance = BoxScopeInstance.INSTANCE;

    private BoxScope() {
    }
}
