/*
 * Uses an AtomicReference so the current job can be swapped atomically when a new one replaces it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the job that runs now, so that a new one can replace it. */
public final class JobHolder {
    public final AtomicReference<Object> currentJob = new AtomicReference<>();
}
