/*
 * One shared NodeUpdater.Constructor instance, so every caller hands the same factory to node
 * creation.
 */
package unnamed;

/** ComposeUiNode.Constructor as the session screen takes it. */
public final class NodeConstructors {
    public static final NodeFactory LAYOUT_NODE = new NodeUpdater.Constructor();

    private NodeConstructors() {
    }
}
