package unnamed;

/** The layout node factory (ComposeUiNode.Constructor) as the floating menu names it. */
public interface NodeFactory extends kotlin.jvm.functions.Function0 {
}
