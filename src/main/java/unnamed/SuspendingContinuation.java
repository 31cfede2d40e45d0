/*
 * Continuation frame that saves SharedFunctions.runSuspended's values across suspension.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {

    public Object savedValue;

    public ContextElement context;

    public Object savedItem;

    public Object result;

    public int label;

    public SuspendingContinuation(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume, label gets its sign bit and runSuspended is re-entered with null arguments,
        // so the saved fields supply its state.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SharedFunctions.runSuspended(null, null, null, null, this);
    }
}
