/*
 * Backed by a mutable HashMap exposed as values, so entries can be changed in place.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A map of composition locals to their values. */
public class PersistentLocalsMap implements LocalsMap {
    public final Map<Object, Object> values = new HashMap<>();
}
