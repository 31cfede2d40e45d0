package unnamed;

/** A line that a layout's children can be aligned to, such as a text baseline. */
public class AlignmentLineKey {
}
