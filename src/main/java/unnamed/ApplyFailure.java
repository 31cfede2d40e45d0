/*
 * Carries the task whose changes failed so the caller can act on it.
 */
package unnamed;

/** A task's changes could not be applied. */
public final class ApplyFailure extends ApplyResult {
    public final Task task;

    public ApplyFailure(Task task) {
        this.task = task;
    }
}
