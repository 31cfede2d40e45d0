package unnamed;

/** A node's semantics: f maps each SemanticsPropertyKey property key to its value. */
public final class SemanticsConfiguration {
    public final FlatMap f = new FlatMap();
}
