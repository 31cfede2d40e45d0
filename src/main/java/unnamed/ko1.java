package unnamed;

/** A value that can be read, and that Compose observes: a State. */
public interface ko1 {
    Object getValue();
}
