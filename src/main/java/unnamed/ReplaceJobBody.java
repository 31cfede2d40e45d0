/*
 * Cancels a replaced job as a single coroutine step: invokeBody builds a fresh instance through
 * create and runs it at once, so it never suspends and always completes with Unit.
 */
package unnamed;

import kotlin.Unit;

/** The start of a job that replaces another (kind 1): it cancels the job it replaces. */
public final class ReplaceJobBody extends SuspendLambda implements CoroutineBody {
    public final JobHandle replaced;
    public final JobHolder holder;
    public final byte kind;

    public ReplaceJobBody(JobHandle replaced, JobHolder holder, BodyContinuation completion, byte kind) {
        super(2, completion);
        this.replaced = replaced;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invokeBody(Object p1, Object p2) {
        return ((ReplaceJobBody) create((BodyContinuation) p2, p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public BodyContinuation create(BodyContinuation completion, Object value) {
        return new ReplaceJobBody(replaced, holder, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        KotlinHelpers.throwOnFailure(result);
        // With nothing to replace, the step just completes; the cancel passes no cause.
        if (replaced != null) {
            replaced.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
