package unnamed;

/** The owner of a layout tree (Owner). */
public interface NodeOwner {
}
