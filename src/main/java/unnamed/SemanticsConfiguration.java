/*
 * Each configuration owns its own props map, created empty.
 */
package unnamed;

/** A node's semantics: props maps each SemanticsPropertyKey property key to its value. */
public final class SemanticsConfiguration {
    public final FlatMap props = new FlatMap();
}
