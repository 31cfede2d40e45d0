package unnamed;

/** The modifier node that gives a layout node its semantics. */
public class SemanticsModifierNode extends UiNode {
}
