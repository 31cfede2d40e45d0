package unnamed;

/** ComposeUiNode.Constructor as the session screen names it. */
public final class NodeConstructors {
    public static final NodeConstructor LAYOUT_NODE = new NodeUpdater.Constructor();

    private NodeConstructors() {
    }
}
