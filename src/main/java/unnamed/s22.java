package unnamed;

/** Transforms a text for display, with the mapping of offsets between the two. */
public interface s22 {
    rx1 b(zb text);
}
