/*
 * Keeps task ids as a value that callers replace rather than change. Each operation copies the
 * backing HashSet, changes the copy and wraps it in a new IdSet, so a set already handed out never
 * changes. EMPTY is the shared starting point for building sets.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** An immutable set of task ids: every change gives a new set. */
public final class IdSet {
    public static final IdSet EMPTY = new IdSet(new HashSet<>());
    private final Set<Long> ids;

    /**
     * Private, so every backing set comes from this class's own copies and no caller holds a
     * reference to it.
     */
    private IdSet(Set<Long> ids) {
        this.ids = ids;
    }

    /** This set with the id. */
    public IdSet set(long id) {
        Set<Long> copy = new HashSet<>(ids);
        copy.add(id);
        return new IdSet(copy);
    }

    /** This set without the id. */
    public IdSet clear(long id) {
        Set<Long> copy = new HashSet<>(ids);
        copy.remove(id);
        return new IdSet(copy);
    }

    /** This set without the other's ids. */
    public IdSet andNot(IdSet other) {
        Set<Long> copy = new HashSet<>(ids);
        // Ids found only in other are ignored: {1, 2} andNot {2, 3} gives {1}.
        copy.removeAll(other.ids);
        return new IdSet(copy);
    }

    /** This set with the other's ids. */
    public IdSet or(IdSet other) {
        Set<Long> copy = new HashSet<>(ids);
        copy.addAll(other.ids);
        return new IdSet(copy);
    }
}
