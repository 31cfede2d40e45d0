/*
 * Holds an icon and a bounds expansion fixed at construction. Subclasses decide which pointer
 * types count through isCursorType and supply the grouping key through getName.
 */
package unnamed;

/** A node that sets the pointer icon while a pointer of a matching type hovers over it. */
public abstract class HoverIconNode {
    public final HoverIcon icon;
    public final BoundsExpansion boundsExpansion;

    public HoverIconNode(HoverIcon icon, BoundsExpansion boundsExpansion) {
        this.icon = icon;
        this.boundsExpansion = boundsExpansion;
    }

    /** Whether pointers of this type (a Compose PointerType value) set the icon. */
    public abstract boolean isCursorType(int type);

    /** The key nodes of one kind are found by. */
    public abstract Object getName();
}
