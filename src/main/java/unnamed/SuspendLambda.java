/*
 * Leaves the body to subclasses and supplies the plumbing: the context is borrowed from the
 * completion, and a single continuation, made on demand, routes every resume into the subclass's
 * invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A suspend lambda: a coroutine body that the caller starts through invokeBody (CoroutineBody),
 * with create making a fresh copy of the body for a run and invokeSuspend running it on from its
 * label. Resumed through asContinuation(), a kotlin ContinuationImpl, so it goes back to its
 * dispatcher and, when done, to its completion.
 */
public abstract class SuspendLambda implements BodyContinuation {
    private final BodyContinuation completion;
    /**
     * Built on the first asContinuation call and then reused, so every resume goes through one
     * object.
     */
    private BaseContinuation continuation;

    public SuspendLambda(int arity, BodyContinuation completion) {
        this.completion = completion;
    }

    /** A fresh copy of this body that runs with the value and then resumes the completion. */
    public abstract BodyContinuation create(BodyContinuation completion, Object value);

    /** Runs the body on from its label with the result of the last suspension. */
    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        // The body shares its completion's context, dispatcher included.
        return completion.getContext();
    }

    @Override
    public Continuation<Object> asContinuation() {
        if (continuation == null) {
            continuation = new BaseContinuation(completion.asContinuation()) {
                @Override
                protected Object invokeSuspend(Object result) {
                    return SuspendLambda.this.invokeSuspend(result);
                }
            };
        }
        return continuation;
    }
}
