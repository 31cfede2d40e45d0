/*
 * Each method receives the coordinator it runs in as scope and the wrapped coordinator as
 * measurable, so it can measure or query the intrinsics of the wrapped step before giving its own
 * answer.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

/**
 * A modifier node that measures the layout it wraps (a layout modifier); each call gets the step
 * it measures in and the wrapped step.
 */
public interface MeasureModifierNode {
    /**
     * constraints is Compose's Constraints value passed in its packed long form.
     */
    MeasureResult measure(NodeCoordinatorBase scope, NodeCoordinatorBase measurable, long constraints);

    int minIntrinsicWidth(NodeCoordinatorBase scope, NodeCoordinatorBase measurable, int height);

    int maxIntrinsicWidth(NodeCoordinatorBase scope, NodeCoordinatorBase measurable, int height);

    int minIntrinsicHeight(NodeCoordinatorBase scope, NodeCoordinatorBase measurable, int width);

    int maxIntrinsicHeight(NodeCoordinatorBase scope, NodeCoordinatorBase measurable, int width);
}
