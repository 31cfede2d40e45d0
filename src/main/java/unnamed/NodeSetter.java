package unnamed;

/** A node setter (ComposeUiNode.Set*) as the floating menu names it; see UiDefaults. */
public interface NodeSetter extends kotlin.jvm.functions.Function2 {
}
