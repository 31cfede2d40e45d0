/*
 * Lets the bodies pass continuations around in one form while still reaching the kotlin
 * Continuation that real suspend calls need.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine continuation as the bodies pass it on: getContext() is its context, asContinuation() the
 * kotlin Continuation that real suspend functions take.
 */
public interface BodyContinuation {
    CoroutineContext getContext();

    Continuation<Object> asContinuation();

    /** A kotlin continuation as a BodyContinuation. */
    static BodyContinuation of(Continuation<Object> continuation) {
        // A null continuation stays null instead of being wrapped.
        if (continuation == null) {
            return null;
        }
        // Each call makes a new wrapper, and both of its methods delegate live to the wrapped
        // continuation.
        return new BodyContinuation() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public Continuation<Object> asContinuation() {
                return continuation;
            }
        };
    }
}
