package unnamed;

/** A node setter (ComposeUiNode.Set*) as the session screen names it; see UiConstants. */
public interface DialogButtonAction extends kotlin.jvm.functions.Function2 {
}
