package unnamed;

/** The layout node factory (ComposeUiNode.Constructor) as the session screen names it. */
public interface NodeConstructor extends kotlin.jvm.functions.Function0 {
}
