package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A coroutine continuation: kotlin's Continuation, under the name the coroutine bodies use. */
public interface vs extends ContinuationHandle {
    /** The continuation as a vs: itself, or one that hands its result on to it. */
    static vs of(Continuation<Object> continuation) {
        if (continuation == null || continuation instanceof vs) {
            return (vs) continuation;
        }
        return new vs() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
