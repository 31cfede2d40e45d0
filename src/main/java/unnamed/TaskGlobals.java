/*
 * Shared by every task: the one lock that apply runs under, and a counter that hands out ids.
 */
package unnamed;

import java.util.HashMap;

/** What all tasks share: the lock their changes are applied under, and the next id. */
public final class TaskGlobals {
    public static final Object lock = new Object();
    private static long nextId = 1;

    private TaskGlobals() {
    }

    public static long nextId() {
        synchronized (lock) {
            // Post-increment under the lock: the first call returns 1 and the next returns 2, and
            // no two callers get the same id.
            return nextId++;
        }
    }

    /**
     * The values to merge into the parent before the task applies, or null: tasks here keep no
     * state records, so there is never anything to merge.
     */
    public static HashMap mergeCandidates(long parentId, Task task, IdSet invalid) {
        return null;
    }

    public static void validateOpen(Task task) {
        // Either flag closes the task for good.
        if (task.applied || task.disposed) {
            throw new IllegalStateException("Cannot use a disposed or applied task");
        }
    }
}
