/*
 * Two small bridges: rememberUpdatedState run on the real composer and boxed as a StateHolder, and
 * a fallback for a layout step's alignment lines.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** rememberUpdatedState as the floating menu takes it; a layout step's default alignment. */
public final class CommonFunctions {
    private CommonFunctions() {
    }

    /**
     * changed 0 passes no stability information to the runtime.
     */
    public static StateHolder rememberUpdated(Object value, UiComposerImpl composer) {
        return new StateHolder.Of(SnapshotStateKt.rememberUpdatedState(value, composer.real, 0));
    }

    /** A step without its own alignment lines reads them from the step it wraps; Integer.MIN_VALUE when there is none. */
    public static int defaultAlignment(NodeCoordinatorBase coordinator, AlignmentLineKey line) {
        NodeCoordinatorBase wrapped = coordinator.wrapped;
        return wrapped == null ? Integer.MIN_VALUE : wrapped.calculateAlignment(line);
    }
}
