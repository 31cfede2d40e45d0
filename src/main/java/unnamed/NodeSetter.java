package unnamed;

/** A node setter (ComposeUiNode.Set*); see UiDefaults and UiConstants. */
public interface NodeSetter extends kotlin.jvm.functions.Function2 {
}
