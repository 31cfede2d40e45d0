package unnamed;

/** How far past a node's bounds hovering still counts. */
public final class BoundsExpansion {
}
