package unnamed;

/** A node that prints itself into a node list. */
public class PrintableNode {
}
