/*
 * Holds one process-wide atomic flag that starts false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ThreadSafeFlags {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
