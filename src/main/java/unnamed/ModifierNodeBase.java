/*
 * node starts as the instance itself, and kindSet starts at zero.
 */
package unnamed;

/** A node of a modifier chain: node is the node that holds its state, kindSet the kinds it is of. */
public abstract class ModifierNodeBase {
    public ModifierNodeBase node = this;
    public int kindSet;
}
