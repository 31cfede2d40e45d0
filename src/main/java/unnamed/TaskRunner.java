/*
 * A static entry point that forwards a task and continuation to the runner's run and returns its
 * result unchanged; the subclass decides whether to suspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Runs tasks as suspend functions: a subclass gives the body. */
public abstract class TaskRunner {
    /** Runs the task on the runner; the result, or the suspension marker. */
    public static Object execute(TaskRunner runner, Object task, Continuation<Object> continuation) {
        return runner.run(task, continuation);
    }

    protected abstract Object run(Object task, Continuation<Object> continuation);
}
