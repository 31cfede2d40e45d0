package unnamed;

/** The layout node factory (ComposeUiNode.Constructor). */
public interface NodeFactory extends kotlin.jvm.functions.Function0 {
}
