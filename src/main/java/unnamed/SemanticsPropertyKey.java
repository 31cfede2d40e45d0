/*
 * Identity-compared key; the name only labels it and shows in toString.
 */
package unnamed;

/** The key of a semantics property. */
public final class SemanticsPropertyKey {
    public final String name;

    public SemanticsPropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
