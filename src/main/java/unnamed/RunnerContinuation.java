/*
 * Continuation frame that keeps TaskRunner.execute's locals and label across suspension.
 */
package unnamed;

public final class RunnerContinuation extends BaseContinuation {

    public FlowHandle handlerRef;

    public RunnerState stateHolder;

    public int label;

    public TaskRunner owner;

    public OwnerCallback ownerCallback;

    public Object result;

    public final TaskRunner parent;

    public RunnerContinuation(TaskRunner runner, ContinuationHandle completion) {
        super(completion);
        this.parent = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The sign bit on label marks a resume, so execute continues from the saved state instead
        // of starting over.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TaskRunner.execute(parent, null, this);
    }
}
