/*
 * Only clears the node's awaitingInvalidation flag and schedules no work itself.
 */
package unnamed;

/** Invalidation of updated chain nodes. */
public final class NodeInvalidation {
    private NodeInvalidation() {
    }

    /** The attached node has taken its update: nothing is pending for it any more. */
    public static void invalidateUpdated(ChainNode node) {
        node.awaitingInvalidation = false;
    }
}
