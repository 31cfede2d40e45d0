/*
 * Two-argument function whose invoke converts kotlin arguments into the app's wrappers before
 * calling invokeBody.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A function of two arguments: kotlin's Function2 (the app's BinaryFunction), whose invoke the
 * bodies write as invokeBody.
 */
public interface CoroutineBody extends BinaryFunction {
    Object invokeBody(Object p1, Object p2);

    /**
     * Calls invokeBody; a coroutine scope is handed on as a BodyScope, a kotlin continuation as a
     * BodyContinuation.
     */
    @Override
    default Object invoke(Object p1, Object p2) {
        // Only a Continuation second argument is wrapped; any other value passes through
        // unchanged.
        return invokeBody(BodyScope.of(p1), p2 instanceof Continuation ? BodyContinuation.of((Continuation<Object>) p2) : p2);
    }
}
