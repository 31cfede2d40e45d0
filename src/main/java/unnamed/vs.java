package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine continuation as the bodies pass it on: getG() is its context, asContinuation() the
 * kotlin Continuation that real suspend functions take.
 */
public interface vs {
    CoroutineContext getG();

    Continuation<Object> asContinuation();

    /** A kotlin continuation as a vs. */
    static vs of(Continuation<Object> continuation) {
        if (continuation == null) {
            return null;
        }
        return new vs() {
            @Override
            public CoroutineContext getG() {
                return continuation.getContext();
            }

            @Override
            public Continuation<Object> asContinuation() {
                return continuation;
            }
        };
    }
}
