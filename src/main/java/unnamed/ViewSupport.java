/*
 * Static holder of one process-wide WeakHashMap of view tags; never instantiated.
 */
package unnamed;

import java.util.WeakHashMap;

/** ViewCompat's static view tags. */
public final class ViewSupport {
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewSupport() {
    }
}
