/*
 * Collects changed states without duplicates and copies the count into the public size field after
 * every add.
 */
package unnamed;

import java.util.HashSet;

/** The set of states a task changed; size is how many. */
public final class ModifiedSet {
    private final HashSet<Object> states = new HashSet<>();
    public int size;

    public void add(Object state) {
        states.add(state);
        // Size is read back from the set rather than incremented, so adding the same state twice
        // leaves size at 1.
        size = states.size();
    }

    public void addAll(ModifiedSet other) {
        states.addAll(other.states);
        size = states.size();
    }
}
